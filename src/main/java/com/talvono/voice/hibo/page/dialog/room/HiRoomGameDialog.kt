/*
 * Bottom-sheet dialog that hosts an H5 game in a WebView sized from its own width, and links the
 * page to native recharge and close events. newInstance stores the game credentials, ids and an
 * optional full URL in arguments. initView reads them, rejects a missing game id, builds the URL
 * when none was given, subscribes to event-bus messages, then configures the WebView and loads the
 * page. Event-bus messages let the page close the dialog or open the purse screen, and a recharge
 * success is passed back to the page as a JavaScript call. show, dismiss and onDestroy wrap
 * fragment and WebView calls in try blocks, so state-loss or teardown errors are printed rather
 * than thrown.
 */
package com.talvono.voice.hibo.page.dialog.room

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talvono.library.base.BaseBottomDialog
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomGameBinding
import app.resources3.UrlConfig
import event.EventBus
import app.web.JsBridge
import log.Logger

class HiRoomGameDialog : BaseBottomDialog<DialogHiRoomGameBinding>() {

    /**
     * These key strings must match the literals newInstance writes; the URL key is used as a
     * literal in both places.
     */
    val keyJoyKey = "KEY_JOY_KEY"
    val keyJoyToken = "KEY_JOY_TOKEN"
    val keyGameId = "KEY_H5_GAME_ID"
    val keyGameMini = "KEY_H5_GAME_MINI"

    var url: String? = null

    var joyKey: String? = null
    var joyToken: String? = null
    var gameId = 0
    var miniFlag = 0

    companion object {

        fun newInstance(
            joyKey: String?,
            joyToken: String?,
            gameId: Int?,
            miniFlag: Int?,
            url: String? = null
        ): HiRoomGameDialog {
            val args = Bundle()
            args.putString("KEY_JOY_KEY", joyKey)
            args.putString("KEY_JOY_TOKEN", joyToken)
            // A null game id becomes -1, which initView treats as an error and dismisses; a null
            // mini flag becomes 1.
            args.putInt("KEY_H5_GAME_ID", gameId ?: -1)
            args.putInt("KEY_H5_GAME_MINI", miniFlag ?: 1)
            args.putString("KEY_H5_URL", url)
            val fragment = HiRoomGameDialog()
            fragment.arguments = args
            return fragment
        }
    }


    fun setupWebView() {
        // Sizes the WebView once its width is measured: game id 5 gets a height of 1.5 times the
        // width, so 720 wide gives 1080 high, while any other game is square at 720. The listener
        // removes itself so later layouts do not resize the view again.
        binding.webView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width: Int = binding.webView.measuredWidth
                val params = binding.webView.layoutParams
                if (gameId == 5) {
                    params.height = (width * 1.5).toInt()
                } else {
                    params.height = width;
                }
                binding.webView.layoutParams = params
                binding.webView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        val webSettings = binding.webView.settings;
        val oldUa: String = webSettings.userAgentString
        // Appends a fixed app token and version to the stock user agent, giving "<stock UA>
        // yoli/1.1.5".
        val newUa = "%s yoli/%s".format(oldUa, "1.1.5")
        webSettings.setJavaScriptEnabled(true)
        webSettings.setUserAgentString(newUa)
        webSettings.setSupportMultipleWindows(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setPluginState(WebSettings.PluginState.ON)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setSupportZoom(true)
        webSettings.setDisplayZoomControls(false)
        webSettings.setTextZoom(100)
        webSettings.setSaveFormData(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        // File access stays off here, and on API 16 and up file-URL access does too, while DOM
        // storage, database storage and default caching stay on for the game page.
        webSettings.setAllowFileAccess(false)
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false)
            webSettings.setAllowUniversalAccessFromFileURLs(false)
        }
        webSettings.setDomStorageEnabled(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        // Removes interfaces that some system WebViews register by default; any failure is printed
        // and setup continues.
        try {
            binding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
            binding.webView.removeJavascriptInterface("accessibility")
            binding.webView.removeJavascriptInterface("accessibilityTraversal")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw()
        }
        // The page reaches native code through the JsBridge object under the name JSBridgeService,
        // the same name onDestroy removes.
        binding.webView.addJavascriptInterface(JsBridge(), "JSBridgeService")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Both buttons and the back key cancel the handler, so a page with a certificate
                // error does not load; the dialog only asks for acknowledgement. When the handler
                // is null nothing is shown.
                if (handler != null) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage("SSL certificate validation failed")
                    builder.setPositiveButton("OK") { dialog, which -> handler.cancel() }
                    builder.setNegativeButton("Cancel") { dialog, which -> handler.cancel() }
                    builder.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, event ->
                        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel()
                            dialogInterface.dismiss()
                            return@OnKeyListener true
                        }
                        false
                    })
                    val dialog: AlertDialog = builder.create()
                    dialog.show()
                    // Button colors are set after show because getButton returns the buttons only
                    // once the dialog has been shown.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(Color.BLACK)
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(Color.BLACK)
                }
            }
        }
    }

    override fun dismiss() {
        try {
            // Dismisses even after the host state is saved and swallows any exception, so the
            // event-bus and error paths can call it at any time.
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        try {
            // Teardown order: loading stops and a blank page replaces the game before the client,
            // pending handler messages, child views and parent link are dropped, and destroy comes
            // last once the view is detached.
            binding.webView.stopLoading()
            binding.webView.loadUrl("about:blank")
            //清除对WebViewClient的引用
            binding.webView.webViewClient = EmptyWebViewClient()
            //清除WebView中的handler
            val handler: Handler? = binding.webView.getHandler()
            handler?.removeCallbacksAndMessages(null)
            //移除子View
            binding.webView.removeAllViews()
            //从父容器中移除webView
            val parent: ViewParent? = binding.webView.parent
            if (parent is ViewGroup) {
                parent.removeView(binding.webView)
            }
            binding.webView.clearHistory()
            binding.webView.removeJavascriptInterface("JSBridgeService")
            //销毁Web
            binding.webView.destroy()
        } catch (e: Exception) {
            // Errors are only printed, so super.onDestroy below still runs.
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            val transaction = fragmentManager.beginTransaction()
            // Removing this fragment first means a repeat show does not add the same instance
            // twice; commitAllowingStateLoss lets the dialog show after the activity state is
            // saved.
            transaction.remove(this)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * No-op client installed during teardown so the WebView no longer references the game page's
     * client or anything it captures.
     */
    class EmptyWebViewClient : WebViewClient()

    override fun getLayoutId(): Int = R.layout.dialog_hi_room_game

    override fun initData() {
    }

    override fun initView() {
        joyKey = arguments?.getString(keyJoyKey)
        joyToken = arguments?.getString(keyJoyToken)
        gameId = arguments?.getInt(keyGameId, -1) ?: -1
        miniFlag = arguments?.getInt(keyGameMini, 1) ?: 1
        // A game id of -1 means none was given; the dialog reports it and closes without loading
        // anything.
        if (gameId == -1) {
            showToast("game error")
            dismiss()
            return
        }

        // A URL passed in arguments wins; otherwise one is assembled from the prefix, so joyKey k,
        // token t, game 3 and mini 1 append "k&token=t&gameId=3&ext=gameId:3&mini=1".
        url = arguments?.getString("KEY_H5_URL") ?: (UrlConfig.gameUrlPrefix() + joyKey + "&token=$joyToken&gameId=$gameId&ext=gameId:$gameId&mini=$miniFlag")
        Logger.log("房间半屏 游戏 mUrl："+ url)
        // Observers are tied to this fragment as lifecycle owner; a true recharge-success message
        // posts a JavaScript call to the page's HttpTool.NativeToJs with 'recharge'.
        EventBus.observe("MSG_RECHARGE_SUCCESS", Boolean::class.java, this) {
            if (it){
                Handler().post {
                    Logger.log("房间半屏，发起充值")
                    binding.webView.loadUrl("javascript:HttpTool.NativeToJs('recharge')")
                }
            }
        }

        // Closes on any KEY_GAME_CLOSE message, whatever its value; KEY_GAME_RECHARGE likewise
        // opens the purse screen with 0 for any value, but only while an activity is attached.
        EventBus.observe("KEY_GAME_CLOSE", Boolean::class.java, this) {
            dismiss()
        }

        EventBus.observe("KEY_GAME_RECHARGE", Boolean::class.java, this) {
            activity?.apply {
                HiPurseActivity.start(this, 0)
            }
        }
        // Settings, the JS bridge and the client must be in place before the first loadUrl so they
        // apply to the game page.
        setupWebView()
        url?.let { binding.webView.loadUrl(it) }
    }

    val viewCache = mutableMapOf<Int, View>()
    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        // Drops cached views after the base view teardown; the WebView itself is released in
        // onDestroy.
        super.onDestroyView()
        clearCache()
    }
}
