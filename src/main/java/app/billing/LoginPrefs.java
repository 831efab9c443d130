/*
 * Keeps login values in a private SharedPreferences file named "diyConfigLogin." plus the current
 * account, one file per account.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.netease.nim.uikit.api.NimUIKit;

public class LoginPrefs {

    public static final String KEY_TIMESTAMP_TAG = "KEY_TIMESTAMP_TAG";

    public LoginPrefs() {
    }

    public static SharedPreferences getPrefs() {
        return Utils.getApp().getApplicationContext().getSharedPreferences("diyConfigLogin" + "." + NimUIKit.getAccount(), Context.MODE_PRIVATE);
    }

    public static void saveTimestamp(long timestamp) {
        // apply writes asynchronously: the value is readable at once but may not be on disk yet.
        getPrefs().edit().putLong(KEY_TIMESTAMP_TAG, timestamp).apply();
    }
}
