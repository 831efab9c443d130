package com.talvono.voice.hibo.page.activity.room

import com.talvono.voice.hibo.entity.HiCreatePkGameEntity
import callback.Callback
import event.EventBus

/**
 * Both the result and any failure are ignored: a created PK reaches the room with its refreshed room info.
 */
class CreatePkCallback : Callback<HiCreatePkGameEntity> {
    override fun onSuccess(result: HiCreatePkGameEntity?) {
        EventBus.post("ROOM_UPDATE_ROOM_INFO", true)
    }

    override fun onFailure(throwable: Throwable) {
    }
}
