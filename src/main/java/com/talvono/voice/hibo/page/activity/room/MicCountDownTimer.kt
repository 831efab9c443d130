/*
 * Counts down the room's gift-count session once per second and shows the remaining time. On
 * expiry it clears the session and every seat's gift count, then refreshes the room.
 */
package com.talvono.voice.hibo.page.activity.room

import android.os.CountDownTimer
import android.view.View
import com.talvono.voice.hibo.page.dialog.gift.HiRoomCountScoresRankingDialog
import manager.RoomManager
import java.util.Locale

class MicCountDownTimer(
    duration: Long,
    private val activity: HiRoomActivity,
) : CountDownTimer(duration, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 90500 ms becomes 90 s and shows as 01:30.
        val seconds = millisUntilFinished / 1000
        val minute = seconds / 60
        val second = seconds % 60
        activity.binding.tvCountTime.setText(String.format(Locale.US, "%02d:%02d", minute, second))
    }

    override fun onFinish() {
        HiRoomActivity.setRoomUid(activity, 0L)
        activity.binding.tvCountTimeText.setText("")
        activity.binding.llCountTime.setVisibility(View.GONE)
        RoomManager.instance.setGiftCountOpen(false)
        val roomInfo = HiRoomActivity.getRoomInfo(activity)
        // The room info and its seat list are asserted non-null; if either is null, this line
        // throws before refreshRoomState runs.
        for (voiceMicrophoneDetailVo in roomInfo?.voiceMikeDetailVoList!!) {
            voiceMicrophoneDetailVo.giftCount = 0L
        }
        HiRoomActivity.refreshRoomState(activity)
        if (!HiRoomActivity.isInRoomNow(activity))
            HiRoomCountScoresRankingDialog.newInstance(HiRoomActivity.getRoomId(activity)).show(activity.getSupportFragmentManager(), "")
    }

}
