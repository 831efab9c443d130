/*
 * Loads a page in a WebView and watches its navigations for a callback address passed in the
 * Intent. When a link starts with that address, it posts MSG_RECHARGE_SUCCESS with true on
 * EventBus, closes the screen and does not load the link. The back text closes the screen at once
 * instead of stepping through page history.
 */
package com.talvono.common.h5

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talvono.common.R
import com.talvono.common.base.BaseActivity
import com.talvono.common.databinding.ActivityH5PaymaxBinding
import event.EventBus

/**
 * 第三方支付收银台：打开支付链接，跳到回调地址即支付完成
 */
class H5ForPaymaxActivity : BaseActivity<ActivityH5PaymaxBinding>() {

    /**
     * Read from the Intent in initView. When it is null or empty, the callback check is off and
     * every link loads normally.
     */
    private var callbackUrl: String? = null

    override fun getLayoutId(): Int = R.layout.activity_h5_paymax

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        callbackUrl = intent.getStringExtra("callbackUrl")
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.tvBack.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // This is a prefix match: with callback "X", both "X" and "X?order=1" count as
                // reached. Returning true keeps the WebView from showing the callback page.
                if (!callbackUrl.isNullOrEmpty() && url.startsWith(callbackUrl!!)) {
                    EventBus.post("MSG_RECHARGE_SUCCESS", true)
                    finish()
                    return true
                }
                return false
            }
        }
    }

    override fun initData() {
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, title: String?, callbackUrl: String?) {
            val intent = Intent(context, H5ForPaymaxActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("callbackUrl", callbackUrl)
            context.startActivity(intent)
        }
    }
}
