/*
 * Forwards the chat room message, which may be null, to the activity's onChatMessage.
 */
package com.talvono.voice.hibo.page.activity.room

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

class MoraMsgLambda(private val activity: HiRoomActivity, private val msg: ChatRoomMessage?) {
    fun run() {
        this@MoraMsgLambda.activity.onChatMessage(msg)
    }
}
