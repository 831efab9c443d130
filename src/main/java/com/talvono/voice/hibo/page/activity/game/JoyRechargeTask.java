/*
 * Runnable that logs, then runs HttpTool.NativeToJs('recharge') in the full-screen game's WebView
 * through its getWebView accessor.
 */
package com.talvono.voice.hibo.page.activity.game;

import log.Logger;

class JoyRechargeTask implements Runnable {
    private final H5JoyGameActivity activity;

    public JoyRechargeTask(H5JoyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.log("全屏游戏，发起充值");
        String url = "javascript:HttpTool.NativeToJs('recharge')";
        H5JoyGameActivity.getWebView(activity).loadUrl(url);
    }
}
