/*
 * Handles the result of removing a user from the room: a positive integer is logged and passed,
 * with the seat held in the Ref, to refreshSeatDetail.
 */
package com.talvono.voice.hibo.page.activity.room

import callback.BooleanCallback
import com.blankj.utilcode.util.LogUtils
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import kotlin.jvm.internal.Ref

internal class ExitRoomCallback(
    private val activity: HiRoomActivity,
    private val seat: Ref.ObjectRef<HiRoomChatSeatDetailDTO?>
) : BooleanCallback<Int>() {
    override fun onSuccess(integer: Int?) {
        // Any exception thrown here is swallowed, so the callback never throws.
        try {
            LogUtils.i("踢出房间的时间类型：$integer")
            // Null, zero or negative results do nothing, and failures are ignored.
            if (integer != null && integer > 0) {
                activity.refreshSeatDetail(
                    seat.element, integer
                )
            }
        } catch (e: Exception) {
        }
    }

    override fun onFail(s: String?) {}
}
