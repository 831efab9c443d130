/*
 * Opens mic seat index + 1 for the current room when clicked, so index 0 is seat 1, except indexes
 * 10 and 11 when micType is 1.
 */
package com.talvono.voice.hibo.page.activity.room

import com.talvono.common.widget.VoiceBitView

/**
 * 麦位点击处理类
 */
class MicBitClickHandler(
    private val micType: Int,
    private val index: Int,
    private val activity: HiRoomActivity
) : (VoiceBitView) -> Unit {

    override fun invoke(view: VoiceBitView) {
        // 麦位类型为1时，第11、12个麦位不响应点击
        if (micType == 1 && (index == 10 || index == 11)) {
            return
        }
        HiRoomActivity.openMicSeat(activity, index + 1, HiRoomActivity.getRoomId(activity))
    }
}
