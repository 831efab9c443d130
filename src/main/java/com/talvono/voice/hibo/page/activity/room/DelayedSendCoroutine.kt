package com.talvono.voice.hibo.page.activity.room

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

//发送标准消息进行延迟
suspend fun HiRoomActivity.sendDelayed(isAddLocalMsgList: Boolean, rmMessage: ChatRoomMessage){
    //挂起等待
    delay(1000)
    //延迟成功切换到主线程
    withContext(Dispatchers.Main){
        //添加到本地消息列表
        addLocalMessage(isAddLocalMsgList,rmMessage)
    }
}
