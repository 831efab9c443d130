/*
 * Hands the chat room message, which may be null, to the activity's onChatMessage handler.
 */
package com.talvono.voice.hibo.page.activity.room

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

class LuckyNumberMsgLambda(private val activity: HiRoomActivity, private val msg: ChatRoomMessage?) {
    fun run() {
        this@LuckyNumberMsgLambda.activity.onChatMessage(msg)
    }
}
