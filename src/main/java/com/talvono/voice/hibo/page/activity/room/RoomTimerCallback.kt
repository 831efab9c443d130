/*
 * Copies a room timer response into Ref holders shared with the caller, which reads the timestamp,
 * gift list string and target after this callback has run.
 */
package com.talvono.voice.hibo.page.activity.room

import com.talvono.voice.hibo.entity.room.count.RoomTimerEntity
import kotlin.jvm.internal.Ref
import callback.Callback

class RoomTimerCallback(
    private val timestampRef: Ref.LongRef,
    private val activity: HiRoomActivity,
    private val giftStringRef: Ref.ObjectRef<String>,
    private val targetRef: Ref.LongRef,
) :
    Callback<RoomTimerEntity> {
    override fun onSuccess(entity: RoomTimerEntity?) {
        if (entity != null) {
            // A missing timestamp or target becomes 0, but a missing gift list leaves the earlier
            // gift ids and string unchanged.
            timestampRef.element = entity.timestamp ?: 0L
            entity.giftTypeList?.let {
                HiRoomActivity.setGiftIdList(activity, it)
                giftStringRef.element = it.toString()
            }
            targetRef.element = entity.target?.toLong() ?: 0L
        }
    }

    override fun onFailure(throwable: Throwable) {

    }
}
