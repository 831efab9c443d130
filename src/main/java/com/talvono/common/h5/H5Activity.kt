/*
 * Shows a web page in a WebView under a title bar. start() packs the url and title into the
 * Intent, initView reads the title and prepares the WebView, and initData loads the url. The extra
 * keys "url" and "title" must match between start() and the code that reads them. Back first steps
 * through the page history and leaves the screen only when no history is left.
 */
package com.talvono.common.h5

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import app.web.JsBridge
import app.web.openOtherHostOutside
import com.talvono.common.R
import com.talvono.common.base.BaseActivity
import com.talvono.common.databinding.ActivityH5Binding

/**
 * 活动网页：横幅跳转的 H5 页面
 */
class H5Activity : BaseActivity<ActivityH5Binding>() {

    override fun getLayoutId(): Int = R.layout.activity_h5

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.tvBack.setOnClickListener { onBackPressed() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // The request-based overload's default implementation forwards to this one, so this
            // override sees every link. When openOtherHostOutside returns true, the WebView does
            // not load the link itself.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                openOtherHostOutside(intent.getStringExtra("url"), url)
        }
        binding.webView.addJavascriptInterface(JsBridge(), "JSBridgeService")
    }

    override fun initData() {
        // A missing url extra loads nothing.
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, title: String?) {
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
