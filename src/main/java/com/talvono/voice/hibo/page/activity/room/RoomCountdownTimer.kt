/*
 * Counts down in 1000 ms ticks and writes the remaining time to tvPkTime as mm:ss. On finish it
 * shows 00:00, hides rlPkMini and calls activity.onPkFinished().
 */
package com.talvono.voice.hibo.page.activity.room

import android.os.CountDownTimer
import android.view.View
import com.blankj.utilcode.util.StringUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 房间倒计时定时器
 * 用于定时更新房间倒计时显示
 */
class RoomCountdownTimer(
    millis: Long,
    private val activity: HiRoomActivity
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Integer division drops the milliseconds, so 59,999 ms left shows 00:59.
            var diff = millisUntilFinished / 1000

            val days = TimeUnit.SECONDS.toDays(diff)
            diff -= TimeUnit.DAYS.toSeconds(days)

            val hours = TimeUnit.SECONDS.toHours(diff)
            diff -= TimeUnit.HOURS.toSeconds(hours)

            val minutes = TimeUnit.SECONDS.toMinutes(diff)
            diff -= TimeUnit.MINUTES.toSeconds(minutes)

            // Days and hours are subtracted but never displayed, so 3,725 s (1 h 2 min 5 s) shows
            // as 02:05.
            val timeText = String.format(Locale.US, "%02d:%02d", minutes, diff)
            if (!StringUtils.isEmpty(timeText)) {
                activity.binding.tvPkTime.text = timeText
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinish() {
        activity.binding.tvPkTime.text = "00:00"
        activity.binding.rlPkMini.visibility = View.GONE
        activity.onPkFinished()
    }
}
