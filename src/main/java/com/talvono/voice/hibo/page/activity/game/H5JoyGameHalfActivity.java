/*
 * Hosts the half-screen variant of the H5 game in a WebView built in code, with the game address
 * made from intent extras and ending in &mini=1. initData reads the extras, builds gameUrl and
 * listens for MSG_RECHARGE_SUCCESS. initView creates and configures the WebView and installs
 * JoyGameJsBridge, and loadPage then loads gameUrl, so initView must run first. Page script can
 * request a recharge through the bridge, which opens HiPurseActivity; a later successful recharge
 * event posts HalfJoyRechargeTask, which calls back into the page through getWebView. onDestroy
 * tears the WebView down on the main thread.
 */
package com.talvono.voice.hibo.page.activity.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.talvono.common.base.BaseActivity;
import com.talvono.library.app.LibApp;
import com.talvono.mine.page.activity.HiPurseActivity;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.databinding.ActivityJoyGameTuanTableH5HalfBinding;

import app.resources3.UrlConfig;

import event.EventBus;

import log.Logger;

/**
 * 半屏 游戏
 */
public class H5JoyGameHalfActivity extends BaseActivity<ActivityJoyGameTuanTableH5HalfBinding> {

    /**
     * Created in initView and set to null at the end of onDestroy, which uses null to tell that
     * teardown has already run.
     */
    private WebView webView;
    private String gameUrl;
    private String title;
    private String joyKey;
    private String joyToken;
    /**
     * Read from KEY_H5_GAME_ID; -1 means the extra was absent, and initData treats it as an error.
     */
    private int gameId;

    /**
     * Static accessor used by HalfJoyRechargeTask and by the page client callbacks; it returns
     * null after onDestroy.
     */
    public static WebView getWebView(H5JoyGameHalfActivity activity) {
        return activity.webView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Intent intent = getIntent();
        title = intent.getStringExtra("KEY_H5_TITLE");
        joyKey = intent.getStringExtra("KEY_JOY_KEY");
        joyToken = intent.getStringExtra("KEY_JOY_TOKEN");
        gameId = intent.getIntExtra("KEY_H5_GAME_ID", -1);

        // finish() only asks the activity to close, so the rest of initData still runs and gameUrl
        // is built with gameId -1.
        if (gameId == -1) {
            showToast("game error");
            finish();
        }

        // Example: with key k, token t and game id 7, the text appended to the base address is
        // k&token=t&gameId=7&mini=1; a null key or token becomes the text null.
        gameUrl = UrlConfig.getJoyGameUrl() + joyKey + "&token=" + joyToken + "&gameId=" + gameId + "&mini=1";
        // the token is masked so it does not end up in the log
        Logger.log("半屏 游戏 mUrl：" + gameUrl.replace("&token=" + joyToken, "&token=***"));

        // Only this event key is observed here; recharge requests from the page go through
        // JoyGameJsBridge instead.
        EventBus.observe("MSG_RECHARGE_SUCCESS", boolean.class, this, this::onRechargeSuccess);
    }

    /**
     * Only true triggers the callback, and the task is posted to a Handler on the current thread's
     * looper instead of running inline.
     */
    private void onRechargeSuccess(Boolean isSuccess) {
        if (isSuccess) {
            // 充值成功
            Handler handler = new Handler();
            handler.post(new HalfJoyRechargeTask(H5JoyGameHalfActivity.this));
        }
    }


    @Override
    public void loadPage() {
        super.loadPage();
        // Needs both the WebView created in initView and the address built in initData.
        webView.loadUrl(gameUrl);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initView() {
        webView = new WebView(this);
        ViewGroup.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is created here rather than in the layout, and it fills the container in
        // both directions.
        binding.container.addView(webView, layoutParams);

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Keeps the default user agent and appends a marker, which gives "<default agent>
        // yoli/1.1.5".
        mWebSettings.setUserAgentString(String.format("%s yoli/%s", mWebSettings.getUserAgentString(), "1.1.5"));
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setTextZoom(100);
        mWebSettings.setSaveFormData(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAllowFileAccess(false);

        // 支持http 和 https 两种地址
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a page loaded over https also load http subresources, and accepts third-party
            // cookies for this WebView.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebSettings.setAllowFileAccessFromFileURLs(false);
            mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        // The path is fetched and discarded; getDir creates the private directory if it does not
        // exist, and that is the line's only effect.
        LibApp.getAppContext().getDir("cache", Context.MODE_PRIVATE).getPath();

        // 支持本地缓存
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        try {
            // Removes interfaces that some older WebView builds register by default; any exception
            // is swallowed so that setup continues.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }

        // Registers the inner bridge under JSBridgeService, the global name that page script
        // calls, handing it this WebView and this activity.
        webView.addJavascriptInterface(new JoyGameJsBridge(webView, this), "JSBridgeService");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire before the load is complete, so the progress bar is
                // hidden only once progress has reached 100.
                if (H5JoyGameHalfActivity.getWebView(H5JoyGameHalfActivity.this).getProgress() == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (webView == null) return;

        // Teardown runs only on the main thread. The WebView is stopped, blanked, cleared of
        // pending handler messages and detached from its parent before destroy(), because
        // destroy() expects a WebView that is already out of the view hierarchy.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 停止加载
            webView.stopLoading();

            String aboutBlank = "about:blank";
            webView.loadUrl(aboutBlank);
            Handler handler = webView.getHandler();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            webView.removeAllViews();
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(webView);
            }

            // 取消跟Activity的绑定
            webView.setWebViewClient(null);
            // With both clients cleared, no further page callbacks reach this activity.
            webView.setWebChromeClient(null);

            webView.clearHistory();
            webView.destroy();
            // Clearing the field makes a repeat call return at the null check above.
            webView = null;
            super.onDestroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_joy_game_tuan_table_h5_half;
    }

    public class JoyGameJsBridge {

        private Activity activity;
        private WebView webView;

        public JoyGameJsBridge(WebView webView, Activity activity) {
            this.webView = webView;
            this.activity = activity;
        }

        /**
         * Callable from page script; it writes a log line and takes no other action.
         */
        @JavascriptInterface public void newTppClose() {
            Logger.log("半屏游戏，newTppClose 关闭");
        }

        @JavascriptInterface public void recharge() {

            // The purse screen is opened from a task posted to a Handler on the calling thread's
            // looper, not directly inside the bridge call, and it receives argument 0.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.log("半屏游戏，发起充值");
                    HiPurseActivity.start(H5JoyGameHalfActivity.this, 0);
                }
            });
        }
    }
}
