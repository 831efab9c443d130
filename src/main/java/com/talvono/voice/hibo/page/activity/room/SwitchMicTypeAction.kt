/*
 * Runs the room activity's refreshRoomState as a standalone action.
 */
package com.talvono.voice.hibo.page.activity.room

class SwitchMicTypeAction(private val activity: HiRoomActivity) {
    fun run() {
        activity.refreshRoomState()
    }
}
