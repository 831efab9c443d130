/*
 * Sends every progress change, whether or not fromUser is set, to the RTC engine's audio mixing
 * volume and to RoomManager.
 */
package com.talvono.voice.hibo.page.activity.room

import android.widget.SeekBar
import com.blankj.utilcode.util.LogUtils
import manager.RoomManager
import app.billing.RtcEngineManager

//伴奏音量调节
internal class VolumeSeekListener : SeekBar.OnSeekBarChangeListener {
    @Override
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        LogUtils.i("拉动的音量进度：$progress")

        val rtcEngine = RtcEngineManager.getInstance().getRtcEngine()
        rtcEngine?.adjustAudioMixingVolume(progress)
        // The volume is stored in RoomManager even when there is no engine to apply it to.
        RoomManager.instance.setMusicVolume(progress)
    }

    @Override
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    @Override
    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
