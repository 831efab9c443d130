/*
 * On success, ignores the string result and posts a JoinRoomEvent on the EVENT_JOIN_ROOM channel.
 * The event is marked joined and carries the Ludo state's room code and id. Failures are ignored.
 */
package com.talvono.voice.hibo.page.activity.room

import event.EventBus
import callback.Callback
import com.talvono.voice.hibo.entity.LudoGameStateEntity
import model.JoinRoomEvent

internal class JoinRoomEventCallback(private val entity: LudoGameStateEntity) : Callback<String?> {
    override fun onSuccess(s: String?) {
        val event: JoinRoomEvent = JoinRoomEvent()
        event.setRoomCode(entity.roomCode)
        // A null roomId is sent as 0.
        event.setRoomId(entity.roomId ?: 0L)
        event.setJoined(true)
        EventBus.post("EVENT_JOIN_ROOM", event)
    }

    override fun onFailure(throwable: Throwable) {}
}
