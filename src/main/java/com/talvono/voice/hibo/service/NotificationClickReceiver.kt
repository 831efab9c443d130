/*
 * Turns a tap on the room notification, whose click intent carries the action checked below, into
 * an EVENT_JOIN_ROOM event for the room the user is already in.
 */
package com.talvono.voice.hibo.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import event.EventBus
import model.JoinRoomEvent
import manager.RoomManager

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "layam_action_notification_clicked") {
            // Handle notification click here
            if (RoomManager.instance.isInRoom()) {
                val roomInfoEntity = RoomManager.instance.getRoomInfo()
                if (roomInfoEntity != null) {
                    val joinModel =  JoinRoomEvent()
                    joinModel.roomCode = roomInfoEntity.roomCode
                    // roomId receives the room's id, and roomCode receives its roomCode.
                    joinModel.roomId = roomInfoEntity.id
                    EventBus.post("EVENT_JOIN_ROOM", joinModel)
                }
            }
        }
    }
}
