/*
 * Asks the RoomHelper singleton for an Agora token for the activity's roomId.
 */
package com.talvono.voice.hibo.page.activity.room

import app.voice.room.RoomHelper

class InitView22Lambda(private val activity: HiRoomActivity) {
    fun run() {
        RoomHelper.getInstance().requestAgoraToken(this@InitView22Lambda.activity.roomId)
    }
}
