/*
 * Handles the choice from the idle-mic warning dialog that MessageHandler shows, using that
 * handler's fragment to reach the shared Handler and cancel or replace the queued messages.
 */
package com.talvono.voice.hibo.page.fragment;

import androidx.annotation.NonNull;

import event.EventBus;

import callback.Callback;

public class KickConfirmCallback implements Callback<Integer> {
    public final MessageHandler messageHandler;

    public KickConfirmCallback(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public void onSuccess(Integer index) {
        // Choice 1 cancels the pending 15 s kick and posts KICKED_OUT_OF_ROOM, whose observer
        // resets the mini room and leaves the room. Any other choice also cancels the kick and
        // replaces any queued KICK_ROOM_MSG_REQUEST with an immediate one.
        if (index.intValue() == 1) {
            HiHomeChatFragment.getHandler(messageHandler.fragment).removeMessages(MessageHandler.KICK_ROOM_REQUEST);
            //关闭
            EventBus.post("KICKED_OUT_OF_ROOM", true);
        } else {
            HiHomeChatFragment.getHandler(messageHandler.fragment).removeMessages(MessageHandler.KICK_ROOM_REQUEST);
            HiHomeChatFragment.getHandler(messageHandler.fragment).removeMessages(MessageHandler.KICK_ROOM_MSG_REQUEST);
            HiHomeChatFragment.getHandler(messageHandler.fragment).sendEmptyMessage(MessageHandler.KICK_ROOM_MSG_REQUEST);
        }
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {

    }
}
