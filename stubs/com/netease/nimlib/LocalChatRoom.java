// Stand-in for the NetEase IM SDK: chat rooms in memory; as with the SDK, senders get no echo of their room messages,
// while a message sent from another member's account (a test playing that member) reaches the room's observers.
package com.netease.nimlib;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalChatRoom implements ChatRoomService, ChatRoomServiceObserver {
    private static final LocalChatRoom INSTANCE = new LocalChatRoom();

    private final Map<String, List<ChatRoomMessage>> rooms = new HashMap<>();
    private final Observers<List<ChatRoomMessage>> receiveObservers = new Observers<>();
    private final Observers<ChatRoomKickOutEvent> kickOutObservers = new Observers<>();

    public static LocalChatRoom get() {
        return INSTANCE;
    }

    @Override
    public synchronized AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        if (LocalNim.get().getAccount() == null) {
            return LocalFuture.failed(ResponseCode.RES_OFFLINE);
        }
        if (!rooms.containsKey(data.getRoomId())) {
            rooms.put(data.getRoomId(), new ArrayList<>());
        }
        return LocalFuture.success(new EnterChatRoomResultData(data.getRoomId()));
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        // Also discards the room's messages, so entering again gives empty history, whereas the
        // SDK's server keeps room history.
        rooms.remove(roomId);
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        List<ChatRoomMessage> room = rooms.get(message.getSessionId());
        if (room == null) {
            message.setStatus(MsgStatusEnum.fail);
            return LocalFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        message.setStatus(MsgStatusEnum.success);
        room.add(message);
        if (message.getFromAccount() != null && !message.getFromAccount().equals(LocalNim.get().getAccount())) {
            receiveObservers.notify(java.util.Collections.singletonList(message));
        }
        return LocalFuture.success(null);
    }

    @Override
    public synchronized InvocationFuture<List<ChatRoomMessage>> pullMessageHistory(String roomId, long startTime, int limit) {
        List<ChatRoomMessage> found = new ArrayList<>();
        List<ChatRoomMessage> room = rooms.get(roomId);
        if (room != null) {
            for (int i = room.size() - 1; i >= 0 && found.size() < limit; i--) {
                if (startTime == 0 || room.get(i).getTime() < startTime) {
                    found.add(room.get(i));
                }
            }
        }
        return LocalFuture.success(found);
    }

    @Override
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        receiveObservers.register(observer, register);
    }

    public synchronized void kickOut(String roomId) {
        rooms.remove(roomId);
        kickOutObservers.notify(new ChatRoomKickOutEvent(roomId));
    }

    @Override
    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        kickOutObservers.register(observer, register);
    }
}
