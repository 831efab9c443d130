/*
 * Runnable that logs, then runs the page's HttpTool.NativeToJs('recharge') in the half-screen
 * game's WebView, reached through getWebView.
 */
package com.talvono.voice.hibo.page.activity.game;

import log.Logger;

class HalfJoyRechargeTask implements Runnable {
    private final H5JoyGameHalfActivity activity;

    public HalfJoyRechargeTask(H5JoyGameHalfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.log("半屏游戏，发起充值");
        String url = "javascript:HttpTool.NativeToJs('recharge')";
        H5JoyGameHalfActivity.getWebView(activity).loadUrl(url);
    }
}
