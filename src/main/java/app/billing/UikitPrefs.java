/*
 * Reads boolean flags from a private SharedPreferences file named "UIKit." plus the current
 * account, so each account keeps its own settings.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.api.NimUIKit;

public class UikitPrefs {

    public static final String KEY_DIST_CALL = "KEY_DIST_CALL";
    public static final String KEY_DIST_MSG = "KEY_DIST_MSG";
    public static final String KEY_TRAN_OPEN = "KEY_TRAN_OPEN";

    /**
     * The file name is rebuilt on every call, so it follows whichever account is current at that
     * moment.
     */
    public static SharedPreferences getPrefs() {
        return NimUIKit.getContext().getSharedPreferences("UIKit." + NimUIKit.getAccount(), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    /**
     * Each flag reads false when it has never been stored.
     */
    public static boolean isDistCall() {
        return getBoolean(KEY_DIST_CALL, false);
    }

    public static boolean isDistMsg() {
        return getBoolean(KEY_DIST_MSG, false);
    }

    public static boolean isTranOpen() {
        return getBoolean(KEY_TRAN_OPEN, false);
    }
}
