/*
 * Exposes the device id, user id and token, plus two event triggers, to WebView JavaScript through
 * @JavascriptInterface methods. The values come from shared preferences or LoginManager2, and each
 * action posts an EventBus event carrying true.
 */
package app.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;

import event.EventBus;

public class JsBridge {

    @JavascriptInterface
    public String getDeviceId() {
        // An empty stored value counts as missing.
        String id = SPUtils.getInstance().getString("VPT_SP_APP_DEVICEID", "");
        if (TextUtils.isEmpty(id)) {
            // generate the id once and store it for later calls
            id = DeviceUtils.getUniqueDeviceId();
            SPUtils.getInstance().put("VPT_SP_APP_DEVICEID", id);
        }
        return id;
    }

    @JavascriptInterface
    public String getUid() {
        com.talvono.common.entity.LoginEntity entity = app.config.LoginManager2.getInstance().getLoginEntity();
        // Returns "" when there is no login entity; otherwise returns the id as text.
        return entity == null ? "" : String.valueOf(entity.getId());
    }

    @JavascriptInterface
    public String getToken() {
        // Returns "" when no token is stored.
        return SPUtils.getInstance().getString("VPT_SP_APP_TOKEN_INFO", "");
    }

    @JavascriptInterface
    public void recharge() {
        EventBus.post("KEY_GAME_RECHARGE", true);
    }

    @JavascriptInterface
    public void newTppClose() {
        EventBus.post("KEY_GAME_CLOSE", true);
    }
}
