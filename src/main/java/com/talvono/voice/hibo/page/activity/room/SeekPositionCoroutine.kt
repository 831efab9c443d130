/*
 * Seek bar listener that acts only on release. It moves the RTC engine's audio mixing position to
 * the bar's progress value unchanged, and does nothing if no engine exists.
 */
package com.talvono.voice.hibo.page.activity.room

import android.widget.SeekBar
import app.billing.RtcEngineManager

internal class SeekPositionCoroutine : SeekBar.OnSeekBarChangeListener {
    @Override
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
    }

    @Override
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    @Override
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        //松手后把伴奏跳到进度条对应的位置
        val rtcEngine = RtcEngineManager.getInstance().getRtcEngine()
        rtcEngine?.setAudioMixingPosition(seekBar.getProgress())
    }
}
