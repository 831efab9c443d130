/*
 * Reacts to the lucky-gift game count for HiRoomActivity. A positive count makes CallManager show
 * the lucky game for the room, and the nested callback stores the returned entity in
 * activity.mVptLuckyGameEntity. A null or non-positive count, and any failure, do nothing.
 */
package com.talvono.voice.hibo.page.activity.room

import call.CallManager
import callback.Callback
import com.blankj.utilcode.util.GsonUtils
import com.talvono.voice.hibo.entity.room.HiRoomGameLuckyEntity
import com.talvono.voice.hibo.page.dialog.HiRoomLuckyWaitJoinDialog

/**
 * 幸运礼物游戏次数回调
 */
class LuckyCountCallback(
    private val activity: HiRoomActivity
) : Callback<Int?> {

    override fun onSuccess(integer: Int?) {
        integer?.let { count ->
            if (count > 0) {
                CallManager.get().showLuckyGame(
                    activity,
                    HiRoomActivity.getRoomId(activity),
                    count,
                    object : Callback<HiRoomGameLuckyEntity> {
                        override fun onSuccess(entity: HiRoomGameLuckyEntity?) {
                            // A null entity returns early and leaves the previously stored entity
                            // unchanged.
                            activity.mVptLuckyGameEntity = entity ?: return
                            // The wait-to-join dialog opens only when a jackpot exists and
                            // isInRoomNow is false; the jackpot is passed to it as a JSON string.
                            if (entity.jackpotVO != null && !activity.isInRoomNow) {
                                HiRoomLuckyWaitJoinDialog.newInstance(activity.roomId, GsonUtils.toJson(entity.jackpotVO), activity.isMyRoom)
                                    .show(activity.supportFragmentManager, "")
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        // 获取幸运游戏次数失败时不做处理
    }
}
