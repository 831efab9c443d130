package com.talvono.voice.hibo.page.activity.room

import call.CallManager
import callback.Callback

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
                    EmptyLuckyGameCallback()
                )
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        // 获取幸运游戏次数失败时不做处理
    }
}
