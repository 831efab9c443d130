/*
 * Runs the online-award countdown. Each second it stores the remaining time on the activity and
 * shows it as minutes and seconds. On expiry it switches to the open-award icon, shows the
 * available text and marks the award ready.
 */
package com.talvono.voice.hibo.page.activity.room

import android.os.CountDownTimer
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import kotlin.jvm.internal.Ref
import java.util.Locale

class OnlineAwardTimer(
    remaining: Ref.LongRef,
    private val activity: HiRoomActivity,
) :
    CountDownTimer(remaining.element, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        HiRoomActivity.setOnlineAwardMillisLeft(activity, millisUntilFinished)
        val seconds = millisUntilFinished / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        activity.binding.tvOnlineAward.setText(
            String.format(
                Locale.US,
                "%02d:%02d",
                minutes,
                remainingSeconds
            )
        )
    }

    override fun onFinish() {
        HiRoomActivity.setOnlineAwardMillisLeft(activity, 0L)
        ImageLoader.load(activity.binding.ivOnlineAward, R.mipmap.icon_online_award_open)
        activity.binding.tvOnlineAward.setText(activity.getString(R.string.Available))
        HiRoomActivity.setOnlineAwardReady(activity, true)
    }
}
