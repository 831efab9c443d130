/*
 * Decides whether the current login entity's yxAccid is making its first check of the calendar
 * day. It compares the current time with a per-account timestamp kept in the MyPrefsFile
 * preferences. A true result also stores the current time, so a second call on the same day
 * returns false.
 */
package app.billing

import app.config.LoginManager2
import com.blankj.utilcode.util.SPUtils
import java.util.Calendar

/**
 * 登录日期判断工具类
 * 功能：判断 yxAccid 登录用户当天是否第一次登录
 */
object LoginDayChecker {
    private fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        val calendar1 = Calendar.getInstance().apply { timeInMillis = timestamp1 }
        val calendar2 = Calendar.getInstance().apply { timeInMillis = timestamp2 }
        // Compares year and day-of-year in the default time zone, so 23:50 on day 100 and 00:10 on
        // day 101 count as different days.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
               calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 判断当前 yxAccid 是否今天第一次登录
     *
     * @return true 表示当天第一次登录；false 表示当天非第一次登录
     */
    fun isFirstLoginToday(): Boolean {
        var isFirstLogin = false

        var sputil : SPUtils = SPUtils.getInstance("MyPrefsFile")
        val userEntity = LoginManager2.getInstance().loginEntity

        // With no login entity nothing is read or written, and the result stays false.
        if (userEntity != null) {
            val yxAccid = userEntity.yxAccid

            // 获取上次保存时间
            val lastSavedTime = sputil.getLong("lastSavedTime_$yxAccid", 0)

            // 获取当前时间
            val currentTime = System.currentTimeMillis()

            // 判断是否是同一天
            if (!isSameDay(lastSavedTime, currentTime)) {
                // A missing entry reads as 0, the epoch, which falls on an earlier day, so an
                // account's first-ever check returns true.
                isFirstLogin = true
                // 更新时间戳
                sputil.put("lastSavedTime_$yxAccid", currentTime)
            }
        }

        return isFirstLogin
    }

}
