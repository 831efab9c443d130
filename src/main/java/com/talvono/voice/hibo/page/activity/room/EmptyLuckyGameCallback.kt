/*
 * Implements Callback<HiRoomGameLuckyEntity> with empty onSuccess and onFailure, so both a
 * lucky-game result and its error are discarded.
 */
package com.talvono.voice.hibo.page.activity.room

import callback.Callback
import com.talvono.voice.hibo.entity.room.HiRoomGameLuckyEntity

class EmptyLuckyGameCallback : Callback<HiRoomGameLuckyEntity> {
    override fun onSuccess(entity: HiRoomGameLuckyEntity?) {
        // 成功时无需处理
    }

    override fun onFailure(throwable: Throwable) {
        // 失败时无需处理
    }
}
