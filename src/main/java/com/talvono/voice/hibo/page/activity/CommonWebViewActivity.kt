/*
 * Hosts a web page in a WebView and lets the page close, reload and play music through EventBus
 * messages. The target URL comes from the "url" extra and may be absolute or relative; relative
 * paths are joined to RoomConfig.instance.imageHost both when loading and when links are checked.
 * When no host is known yet and the URL is relative, initView queries domains instead of loading,
 * and the page loads on a later call to loadH5Url. A JsBridge object is exposed to page scripts,
 * and onDestroy releases the music player and tears the WebView down.
 */
package com.talvono.voice.hibo.page.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import app.web.JsBridge
import app.web.openOtherHostOutside
import com.talvono.common.base.BaseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityCommonWebViewBinding
import app.room.RoomConfig
import event.EventBus
import media.DownloadHelper
import media.MusicPlayer
import app.billing.ProxyQuery
import java.io.File

class CommonWebViewActivity : BaseActivity<ActivityCommonWebViewBinding>() {

    /**
     * Raw value of the "url" extra, which can be an absolute http(s) address or a path relative to
     * imageHost.
     */
    private var url: String? = null
    /**
     * Set for the length of one downloadAndPlayMusic call; the finally block clears it before that
     * call returns.
     */
    private var downloading = false
    private val userAgentSuffix = "hiboApp"

    companion object {
        /**
         * Lets Java callers invoke start as a static method.
         */
        @JvmStatic
        fun start(context: Context, url: String?) {
            val intent = Intent(context, CommonWebViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    /**
     * Stops any current track, then plays the file from the local Music directory if it exists;
     * otherwise it starts a download and streams the remote URL meanwhile, so the next request for
     * the same name plays from disk.
     */
    private fun downloadAndPlayMusic(mMusicUrl: String?) {
        try {
            if (downloading) {
                return
            }
            downloading = true
            if (mMusicUrl != null && mMusicUrl.isNotEmpty()) {
                // The file name is everything after the last slash, so "a/b/c.mp3?x=1" gives
                // "c.mp3?x=1", with the query kept as part of the name.
                val fileName = mMusicUrl.substringAfterLast("/")
                val savePath = DownloadHelper.instance.getDirPath("Music", this) + File.separator + fileName
                LogUtils.w("下载音乐-fileName",fileName)
                // Releasing first means only one track plays at a time.
                MusicPlayer.release()
                if (!DownloadHelper.instance.isFileExists(savePath)) {
                    DownloadHelper.instance.download(mMusicUrl, "Music", this, null)
                    MusicPlayer.play(this, Uri.parse(mMusicUrl))
                } else {
                    MusicPlayer.play(this, Uri.fromFile(File(savePath)))
                    LogUtils.w("下载音乐-savePath",savePath)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            downloading = false
        }
    }

    private fun loadH5Url() {
        url?.let {
            // Paths without "http" are appended to imageHost as-is, so either the host ends with a
            // separator or the path starts with one.
            binding.webview.loadUrl(if (it.startsWith("http")) it else RoomConfig.instance.imageHost + it)
            println("========H5====地址======" + RoomConfig.instance.imageHost + it)
        }
    }

    private fun releaseMusicPlayer() {
        try {
            MusicPlayer.release()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun initView() {
        showLoading()
        setInputModeAdjustResize(false)
        url = intent.getStringExtra("url")
        // Only a relative URL needs imageHost; an absolute URL loads at once even when the host is
        // empty.
        if (RoomConfig.instance.imageHost.isNullOrEmpty() && url?.startsWith("http") != true) {
            ProxyQuery.getInstance().queryGameDomains()
        } else {
            loadH5Url()
        }
        // Each observer is bound to this activity as lifecycle owner and ignores the posted string
        // except KEY_PLAY_MUSIC, which passes it as the music URL.
        EventBus.observe("KEY_CLOSE_H5_PAGE", String::class.java,this){
            finish()
        }
        EventBus.observe("KEY_RELOAD_H5_PAGE", String::class.java,this){
            loadH5Url()
        }
        EventBus.observe("KEY_PLAY_MUSIC", String::class.java,this){
            downloadAndPlayMusic(it)
        }
        binding.webview.settings.apply {
            domStorageEnabled = true
            allowFileAccess = true
            javaScriptEnabled = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = true

            builtInZoomControls = false
            displayZoomControls = false
            builtInZoomControls = false
        }
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // An initial scale of 100 shows the page at 100 percent.
        binding.webview.setInitialScale(100)
        WebView.setWebContentsDebuggingEnabled(true)
        val jsBridge = JsBridge()
        jsBridge.getUid()
        jsBridge.getToken()
        // The name "YiYaJsObj" is also removed in onDestroy, so both places must change together.
        binding.webview.addJavascriptInterface(jsBridge, "YiYaJsObj")
        binding.webview.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Resolves the page URL the same way as loadH5Url and passes it with the target
                // URL; a true result stops the WebView from loading the target itself.
                val page = this@CommonWebViewActivity.url ?: ""
                return openOtherHostOutside(if (page.startsWith("http")) page else RoomConfig.instance.imageHost + page, url)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                if (handler == null) {
                    return
                }
                val builder = AlertDialog.Builder(this@CommonWebViewActivity)
                builder.setMessage("SSL certificate validation failed")
                // Both buttons cancel the request, so a page with a certificate error never
                // continues loading.
                builder.setPositiveButton("OK") { dialog, which -> handler.cancel() }
                builder.setNegativeButton("Cancel") { dialog, which -> handler.cancel() }
                // The back key on release cancels and dismisses; returning true consumes it, and
                // other keys fall through with false.
                builder.setOnKeyListener { dialog, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler.cancel()
                        dialog.dismiss()
                        return@setOnKeyListener true
                    }
                    false
                }
                val dialog = builder.create()
                dialog.show()
                // AlertDialog buttons exist only after show(), so the colors are set afterwards.
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setTextColor(Color.BLACK)
                val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setTextColor(Color.BLACK)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }
        }
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                println("========H5====加载进度==newProgress====$newProgress")
                try {
                    binding.progressBar.progress = newProgress
                    // At 98 percent or more the loading view and the bar are hidden; for example,
                    // 97 keeps them and 98 hides them, and later calls hide them again.
                    if (newProgress >= 98) {
                        hideLoading()
                        binding.progressBar.visibility = View.GONE
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }
        }
        // The suffix is appended with no separator, so it joins onto the last token of the
        // existing user agent string.
        binding.webview.settings.userAgentString = binding.webview.settings.userAgentString+userAgentSuffix
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            releaseMusicPlayer()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            // Swapping in a client with no overrides and clearing the chrome client stops
            // callbacks into this activity's anonymous clients during teardown, and the bridge is
            // removed before destroy().
            binding.webview.webViewClient = EmptyWebViewClient()
            binding.webview.webChromeClient = null
            binding.webview.removeAllViews()
            binding.webview.removeJavascriptInterface("YiYaJsObj")
            binding.webview.destroy()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun initParams(bundle: Bundle?) {}

    override fun initData() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_common_web_view
    }
}
