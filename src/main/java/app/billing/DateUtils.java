/*
 * Static and instance date helpers that parse and compare date strings, format millis and
 * durations, and build day, week and month ranges and "days ago" labels. A shared singleton
 * carries the instance methods, while the static fields selectedDate, weekStartCalendar and
 * weekEndCalendar hold state shared by every caller. refreshDates sets selectedDate to now and has
 * to run before getWeekRange(1), which reads it. Every formatter is built per call, and most use
 * Locale.US so digits stay ASCII. Parse failures are caught and turned into a default return value
 * rather than thrown.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.blankj.utilcode.util.LogUtils;

import app.resources3.StringResources;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description:日期操作类
 */

public class DateUtils {

    //这里使用单例模式
    public static final DateUtils instance = new DateUtils();

    public static DateUtils getInstance() {
        return instance;
    }
    /**
     * Set only by refreshDates; getWeekRange(1) takes the week's Monday from it.
     */
    public static Date selectedDate;
    /**
     * refreshDates moves this to January 1 ten years before the current year and keeps the current
     * time of day.
     */
    public static Calendar weekStartCalendar = Calendar.getInstance();
    public static Calendar weekEndCalendar = Calendar.getInstance();

    /**
     * Returns Date.compareTo's result: negative when date1 is the earlier day, 0 for the same day,
     * positive when it is later. A ParseException also leaves 0.
     */
    public static int compareDates(String date1, String date2) {
        int result = 0;

        // Uses the default locale, unlike the Locale.US formatters further down.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);

            result = d1.compareTo(d2); // 使用compareTo()方法进行比较
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Works like compareDates but takes the pattern from the caller; both strings have to match
     * it, or the result stays 0.
     */
    public static int compareDatesWithFormat(String date1, String date2, String dateFormat) {
        int result = 0;

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);

            result = d1.compareTo(d2); // 使用compareTo()方法进行比较
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads "ss" or "mm:ss" into total seconds, so "2:05" gives 2*60+5 = 125 and "45" gives 45.
     * Null, empty, three-part strings such as "1:02:03", and non-numeric parts all give 0.
     */
    public static int parseDurationSeconds(String timedur) {
        int duration = 0;

        try {
            if (timedur != null && timedur.length() > 0) {
                String[] times = timedur.split(":");
                if (times.length == 1) { // 只有秒
                    duration = Integer.parseInt(times[0]);
                } else if (times.length == 2) {
                    duration = Integer.parseInt(times[0]) * 60 + Integer.parseInt(times[1]);
                }
            }
        } catch (Exception ignore) {
        }

        return duration;
    }


    /**
     * Current local date as yyyy-MM-dd, the same output as the instance method today2.
     */
    public static String today() {
        Date dt = new Date();
        DateFormat fm = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return fm.format(dt);
    }

    public static String formatNow(String pattern) {
        Date dt = new Date();
        DateFormat fm = new SimpleDateFormat(pattern, Locale.US);
        return fm.format(dt);
    }

    /**
     * 获取明天的0点Millis
     */
    public static long tomorrowStartMillis() {
        // Truncates now to local midnight and then adds one calendar day. Adding through Calendar
        // rolls over month and year ends, so on a month's last day the result is the 1st of the
        // next month.
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);

        todayStart.add(Calendar.DATE, 1);
        return todayStart.getTime().getTime();
    }

    /**
     * Resets the shared state: selectedDate becomes now and weekStartCalendar goes back ten years
     * to January 1. Returns the singleton so calls can chain.
     */
    public static DateUtils refreshDates() {
        //计算当前日期和起始日期
        Calendar now = Calendar.getInstance();
        selectedDate = now.getTime();
        weekStartCalendar.set(now.get(Calendar.YEAR) - 10, Calendar.JANUARY, 1);

        return instance;
    }

    /**
     * 判断两个时间是否在同一天
     */
    public static boolean isSameDay(long firstMillis, long secondMillis) {
        // Both instants are read in the default time zone. Matching year and day-of-year means the
        // same calendar day, so 23:59 and 00:01 of the next day are not the same day.
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(firstMillis);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(secondMillis);
        return (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * 时分秒
     */
    public static String formatDuration(int s) {
        // Zero and negative inputs collapse to 00:00.
        if (s <= 0) {
            return "00:00";
        }

        // 359999 seconds is exactly 99*3600 + 59*60 + 59, so anything at or above it is capped and
        // the hours never exceed two digits.
        if (s >= 359999) {
            return "99:59:59";
        }

        // Example: 3725 gives second 5, minute 2 and hour 1, formatted as 01:02:05; 125 has no
        // hours and gives 02:05.
        int second = s % 60;
        int minute = (s / 60) % 60;
        int hour = s / 3600;
        String duration;
        if (hour <= 0) {
            duration = String.format(Locale.ENGLISH, "%02d:%02d", minute, second);
        } else {
            duration = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second);
        }

        return duration;
    }

    /**
     * Formats epoch millis with any pattern in Locale.US; formatDay, formatMinute and formatSecond
     * below are fixed-pattern shortcuts.
     */
    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(millis);
    }

    public static String formatDay(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis);
    }

    public static String formatMinute(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(millis);
    }

    public static String formatSecond(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(millis);
    }

    /**
     * 格式化
     */
    public static String formatLong(Long ct) {
        // Unboxes ct, so a null Long throws NullPointerException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ct));
    }

    /**
     * 时分秒时间戳
     */
    public static long parseTimestamp(String timeStamp1) {
        // Parses "yyyy-MM-dd HH:mm:ss" into epoch millis in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long ms = 0;
        // Starts as now, so when parsing fails the current time in millis is returned.
        Date date = new Date();
        try {
            //parse抛出异常
            date = format.parse(timeStamp1);     //指上面实例化SimpleDateFormat对象时的格式
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ms = date.getTime(); //转换成毫秒
        return ms;
    }

    /**
     * True only when time1's day is strictly later than time2's; equal days and parse failures
     * give false.
     */
    public boolean isAfterDay(String time1, String time2) {
        boolean isAfter = false;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date1 = format.parse(time1);
            Date date2 = format.parse(time2);
            if (date1.getTime() > date2.getTime()) {
                isAfter = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAfter;
    }

    //index有三个值，0是当前日，1是当前周，2是当前月
    public Pair<String, String> getWeekRange(int index) {
        // An index other than 0, 1 or 2 returns this pair of empty strings.
        Pair range = new Pair("", "");

        // Both ends are today, so the range covers a single day.
        if (index == 0) {  //当前日的起始日期
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.MILLISECOND, 0);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MINUTE, 0);
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String firstH = dateFormat.format(mCalendar.getTime());
            String endH = dateFormat.format(mCalendar.getTime());

            range = new Pair(firstH, endH);
        } else if (index == 1) {//当前周的起始日期，本星期一到今天
            Calendar mCalendar = Calendar.getInstance();
            // The end of the range is today, truncated to midnight and formatted as a date.
            mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DATE), 0, 0, 0);
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String endW = dateFormat.format(mCalendar.getTime());
            Calendar firstCalendar = Calendar.getInstance();

            // selectedDate has to be set by refreshDates beforehand, because Calendar.setTime
            // throws on null.
            firstCalendar.setTime(selectedDate); //设置当前日期
            firstCalendar.add(Calendar.DATE, 0);
            // Moves within selectedDate's week to its Monday and then clears the hour, minute and
            // second.
            firstCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//设置为本周一
            firstCalendar.set(Calendar.HOUR_OF_DAY, 0);
            firstCalendar.set(Calendar.MINUTE, 0);
            firstCalendar.set(Calendar.SECOND, 0);

            String firstW = dateFormat.format(firstCalendar.getTime());

            range = new Pair(firstW, endW);
        } else if (index == 2) {//当前月的起始日期，1号-今天
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DATE), 0, 0, 0);
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String endM = dateFormat.format(mCalendar.getTime());

            Calendar firstCalendar = Calendar.getInstance();
            firstCalendar.add(Calendar.MONTH, 0);   //月＋0
            //设置为1号,当前日期既为本月第一天
            firstCalendar.set(Calendar.DAY_OF_MONTH, 1);
            // The start is the 1st of the current month; the time of day left in firstCalendar
            // does not appear in the yyyy-MM-dd output.
            String firstM = dateFormat.format(firstCalendar.getTime());

            range = new Pair(firstM, endM);
        }

        // Logs the range at error level on every call.
        Log.e("--->", "index为" + index + "  开始时间：" + range.first + "  结束时间：" + range.second);

        return range;
    }

    public String today2() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date);
    }

    /**
     * Subtracting one day through Calendar crosses month and year boundaries.
     */
    public String yesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date);
    }

    /**
     * 传入关联的activity，返回1.几天前，2.对应的文字
     */
    public Pair<Integer, String> daysSinceLabel(Activity mActivity, long onlineDay) {
        // When onlineDay is now or in the future, timeInterval is <= 0 and the result is (0, "0"
        // followed by the day string).
        long timeInterval = System.currentTimeMillis() - onlineDay;
        Integer dayAgo = 0;
        String daysString = "0" + mActivity.getString(StringResources.day);
        if (timeInterval > 0) {
            //1、相较于当天的天数
            dayAgo = (int) Math.floor(timeInterval / 1000 / 3600 / 24);
            LogUtils.i("过去距离现在的天数：" + dayAgo);
            // Exactly one day uses the singular day string after "1 "; two or more append the
            // plural days string directly to the count.
            if (dayAgo == 1) {
                daysString = "1 " + mActivity.getString(StringResources.day);
                return new Pair<Integer, String>(1, daysString);
            }
            if (dayAgo > 1) {
                daysString = dayAgo + mActivity.getString(StringResources.days);
                return new Pair<Integer, String>(dayAgo, daysString);
            }
        }

        // Reached when less than a full day has passed or when the interval is not positive.
        return new Pair<Integer, String>(dayAgo, daysString);
    }

    /**
     * Same logic as daysSinceLabel, but takes any Context, so it works outside an Activity.
     */
    public Pair<Integer, String> daysSinceLabelFromContext(Context mActivity, long onlineDay) {
        long timeInterval = System.currentTimeMillis() - onlineDay;
        Integer dayAgo = 0;
        String daysString = "0" + mActivity.getString(StringResources.day);
        if (timeInterval > 0) {
            //1、相较于当天的天数
            dayAgo = (int) Math.floor(timeInterval / 1000 / 3600 / 24);
            LogUtils.i("过去距离现在的天数：" + dayAgo);
            if (dayAgo == 1) {
                daysString = "1 " + mActivity.getString(StringResources.day);
                return new Pair<Integer, String>(1, daysString);
            }
            if (dayAgo > 1) {
                daysString = dayAgo + mActivity.getString(StringResources.days);
                return new Pair<Integer, String>(dayAgo, daysString);
            }
        }

        return new Pair<Integer, String>(dayAgo, daysString);
    }
}
