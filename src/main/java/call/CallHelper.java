/*
 * Records whether the daily recommended room has already been shown. reset stores today's date
 * string in default preferences, and checkStatus reports whether that stored string equals today's
 * date.
 */
package call;

import com.blankj.utilcode.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import callback.Callback;

/**
 * 每日推荐房间：当天是否已经展示过
 */
public class CallHelper {
    private static final String KEY_RECOMMEND_DAY = "KEY_RECOMMEND_ROOM_DAY";
    private static final CallHelper instance = new CallHelper();

    public static CallHelper getInstance() {
        return instance;
    }

    private String today() {
        // Locale.US keeps the digits ASCII, so a string saved under one locale still matches after
        // the user changes language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public void checkStatus(Callback<Boolean> callback) {
        // The result is true only after reset ran on the same calendar day in the device's time
        // zone. The callback is invoked synchronously and never on failure.
        callback.onSuccess(today().equals(SPUtils.getInstance().getString(KEY_RECOMMEND_DAY, "")));
    }

    public void reset() {
        SPUtils.getInstance().put(KEY_RECOMMEND_DAY, today());
    }
}
