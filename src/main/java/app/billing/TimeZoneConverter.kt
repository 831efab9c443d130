/*
 * Formats a timestamp as wall-clock text in GMT+3 and in the default zone and prints both, then
 * returns the input timestamp unchanged. As a result, toGmt3 returns its argument, or 0 if that
 * formatting threw. formatGmt3 formats the same value with DateUtils.formatSecond, falling back to
 * an empty string.
 */
package app.billing

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeZoneConverter {

    fun toGmt3(sourcTimer:Long):Long{
        return convertTimeZone(sourcTimer, "GMT+3")
    }

    fun formatGmt3(sourcTimer:Long):String {
        val convertedTimer = convertTimeZone(sourcTimer, "GMT+3")
        try {
            return DateUtils.formatSecond(convertedTimer)
        } catch (e: Exception) {
            // Returns "" when DateUtils.formatSecond throws.
            return ""
        }
    }

    fun convertTimeZone(sourcTimer:Long, targetTimezoneId: String): Long {
        try{
            // 目标时区
            val targetTimeZone = TimeZone.getTimeZone(targetTimezoneId)

            val currentTimeZone = TimeZone.getDefault() // 当前时区

            // 创建 Date 对象
            val date = Date(sourcTimer) // 输入的时间戳

            // 使用 SimpleDateFormat 设置目标时区并格式化时间
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            dateFormat.timeZone = targetTimeZone
            // The same instant differs only in its wall-clock text; for example, 12:00 in GMT+3
            // prints as 10:00 when the default zone is GMT+1.
            val targetTime = dateFormat.format(date) // 时间按目标时区格式化

            // 将时间转换为当前时区
            dateFormat.timeZone = currentTimeZone
            val currentTime = dateFormat.format(Date(sourcTimer)) // 同一时间按当前时区格式化

            // 输出结果
            println("当前时间now：" + DateUtils.formatSecond(System.currentTimeMillis()))
            println("目标时间：$targetTime")
            println("转换后时间：$currentTime")
        } catch (e: Exception) {
            // Any exception while formatting or printing makes the result 0 rather than the input.
            return 0
        }

        return sourcTimer
    }
}
