/*
 * Appends the message to the activity's message list and refreshes the list, but only when
 * isAddLocalMsgList is true.
 */
package com.talvono.voice.hibo.page.activity.room

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

//添加消息到本地
internal fun HiRoomActivity.addLocalMessage(isAddLocalMsgList: Boolean, rmMessage: ChatRoomMessage) {
    if (isAddLocalMsgList) {
        val messages: MutableList<ChatRoomMessage> = mRoomMsgList
        messages.add(rmMessage)
        notifyMessageListChanged()
    }

}
