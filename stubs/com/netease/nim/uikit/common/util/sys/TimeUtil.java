// Stand-in for the NetEase UI kit: short display of a message time.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * Has no yesterday or weekday forms, unlike the UI kit; other days this year show month and
     * day.
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        if (milliseconds <= 0) {
            return "";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(milliseconds);
        Calendar now = Calendar.getInstance();
        Date date = new Date(milliseconds);
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat(abbreviate ? "MM-dd" : "MM-dd HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat(abbreviate ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
