/*
 * Hosts an H5 game page in a WebView built at runtime. The launcher puts the token, URL, title and
 * game id into the intent extras. initView reads them, builds and configures the WebView, and
 * loads the URL with the token added as a query parameter. The page's loading progress drives the
 * progress bar, and a "KEY_GAME_CLOSE" event on the EventBus finishes the screen. The webView
 * field is what onDestroy uses to stop, detach and destroy the view, and H5LingXianGameActivity
 * reuses all of this through its own launcher.
 */
package com.talvono.voice.hibo.page.activity.game

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.web.JsBridge
import com.talvono.common.base.BaseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityMangoGameTuanTableH5Binding
import event.EventBus

open class H5MangoGameActivity : BaseActivity<ActivityMangoGameTuanTableH5Binding>() {
    /**
     * Stays null when initView returns early on an empty URL, so onDestroy then has nothing to
     * tear down.
     */
    private var webView: WebView? = null

    override fun getLayoutId(): Int = R.layout.activity_mango_game_tuan_table_h5

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val token = intent.getStringExtra("KEY_GAME_TOKEN").orEmpty()
        val url = intent.getStringExtra("KEY_GAME_URL").orEmpty()
        binding.titleBar.setTitle(intent.getStringExtra("KEY_H5_TITLE"))
        // An empty or missing URL ends the screen before any WebView is created.
        if (url.isEmpty()) {
            showToast("game error")
            finish()
            return
        }
        val web = WebView(this)
        webView = web
        binding.container.addView(web, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.settings.allowFileAccess = false
        web.addJavascriptInterface(JsBridge(), "JSBridgeService")
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        EventBus.observe("KEY_GAME_CLOSE", Boolean::class.java, this) { finish() }
        // Uses & when the URL already has a query and ? otherwise: "a.html?x=1" becomes
        // "a.html?x=1&token=T", and "a.html" becomes "a.html?token=T".
        web.loadUrl(url + (if (url.contains("?")) "&" else "?") + "token=" + token)
    }

    override fun onDestroy() {
        // Stops loading and removes the view from its parent before destroy, so it is no longer
        // attached when destroyed.
        webView?.let {
            it.stopLoading()
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, token: String?, url: String?, title: String?, gameId: Int) {
            // A null context makes this a no-op.
            if (context == null) return
            val intent = Intent(context, H5MangoGameActivity::class.java)
            intent.putExtra("KEY_GAME_TOKEN", token)
            intent.putExtra("KEY_GAME_URL", url)
            intent.putExtra("KEY_H5_TITLE", title)
            intent.putExtra("KEY_H5_GAME_ID", gameId)
            context.startActivity(intent)
        }
    }
}
