package com.talvono.voice.hibo.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import event.EventBus
import model.Factory
import room.RoomManager

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // This action string must match the one set on clickIntent in
        // NotificationReceiver.buildNotification.
        if (intent?.action == "layam_action_notification_clicked") {
            // Handle notification click here
            if (RoomManager.getInstance().isInRoom()) {
                val roomInfoEntity = RoomManager.getInstance().getCurrentRoom()
                if (roomInfoEntity != null) {
                    val joinModel =  Factory()
                    joinModel.roomId = roomInfoEntity.roomCode
                    // showSeat receives the room's id, widened to Long, and roomId receives
                    // roomCode.
                    joinModel.showSeat = roomInfoEntity.id.toLong()
                    EventBus.post("EVENT_JOIN_ROOM", joinModel)
                }
            }
        }
    }
}
