package app.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.z_2;

public class JsBridge {

    @JavascriptInterface
    public String getDeviceId() {
        String id = z_2.b().h("VPT_SP_APP_DEVICEID", "");
        if (TextUtils.isEmpty(id)) {
            // generate the id once and store it for later calls
            id = j_2.d();
            z_2.b().p("VPT_SP_APP_DEVICEID", id);
        }
        return id;
    }

    @JavascriptInterface
    public String getToken() {
        return z_2.b().h("VPT_SP_APP_TOKEN_INFO", "");
    }
}
