// Stand-in for the NetEase IM SDK: its server and client in memory; what the app sends reaches the app's own observers.
package com.netease.nimlib;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.event.model.NimOnlineStateEvent;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalNim implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, UserService,
        UserServiceObserve, EventSubscribeService, EventSubscribeServiceObserver {
    private static final LocalNim INSTANCE = new LocalNim();

    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private String chattingAccount;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;
    private MsgAttachmentParser parser;
    private IMMessageFilter filter;
    private final Map<String, List<IMMessage>> history = new HashMap<>();
    private final Map<String, RecentContact> recents = new LinkedHashMap<>();
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private final Map<String, Event> onlineEvents = new HashMap<>();
    private final Set<String> subscribed = new HashSet<>();

    private final Observers<StatusCode> statusObservers = new Observers<>();
    private final Observers<List<IMMessage>> receiveObservers = new Observers<>();
    private final Observers<IMMessage> msgStatusObservers = new Observers<>();
    /**
     * Never notified here: this stub produces no read receipts, and the revoke and broadcast
     * observers below likewise never fire, events the SDK gets from its server.
     */
    private final Observers<List<MessageReceipt>> receiptObservers = new Observers<>();
    private final Observers<List<RecentContact>> recentObservers = new Observers<>();
    private final Observers<CustomNotification> notificationObservers = new Observers<>();
    private final Observers<IMMessage> revokeObservers = new Observers<>();
    private final Observers<BroadcastMessage> broadcastObservers = new Observers<>();
    private final Observers<List<NimUserInfo>> userObservers = new Observers<>();
    private final Observers<List<Event>> eventObservers = new Observers<>();

    public static LocalNim get() {
        return INSTANCE;
    }

    public synchronized String getAccount() {
        return account;
    }


    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return LocalFuture.failed(ResponseCode.RES_EPARAM);
        }
        setStatus(StatusCode.LOGINING);
        account = info.getAccount();
        if (!users.containsKey(account)) {
            users.put(account, new NimUserInfo(account, account, null, null));
        }
        setStatus(StatusCode.LOGINED);
        publishOnlineState(account, NimOnlineStateEvent.LOGIN);
        return LocalFuture.success(info);
    }

    @Override
    public synchronized void logout() {
        if (account == null) {
            return;
        }
        publishOnlineState(account, NimOnlineStateEvent.LOGOUT);
        account = null;
        chattingAccount = null;
        chattingType = SessionTypeEnum.None;
        setStatus(StatusCode.UNLOGIN);
    }

    public synchronized void putUser(NimUserInfo info) {
        users.put(info.getAccount(), info);
    }

    public synchronized void kickOut(StatusCode code) {
        account = null;
        setStatus(code);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        statusObservers.register(observer, register);
    }

    public synchronized StatusCode getStatus() {
        return status;
    }

    private void setStatus(StatusCode code) {
        status = code;
        statusObservers.notify(code);
    }


    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (account == null) {
            message.setStatus(MsgStatusEnum.fail);
            store(message);
            msgStatusObservers.notify(message);
            return LocalFuture.failed(ResponseCode.RES_OFFLINE);
        }
        message.setStatus(MsgStatusEnum.success);
        store(message);
        msgStatusObservers.notify(message);
        deliver(message);
        return LocalFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> replyMessage(IMMessage message, IMMessage replyMsg, boolean resend) {
        message.getThreadOption().setThreadMsgIdClient(replyMsg.getUuid());
        return sendMessage(message, resend);
    }

    @Override
    public synchronized InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        store(message);
        if (notify) {
            receiveObservers.notify(Collections.singletonList(message));
        }
        return LocalFuture.success(null);
    }

    @Override
    public synchronized InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (account == null) {
            return LocalFuture.failed(ResponseCode.RES_OFFLINE);
        }
        if (notification.getFromAccount() == null) {
            notification.setFromAccount(account);
        }
        notification.setTime(System.currentTimeMillis());
        notificationObservers.notify(notification);
        return LocalFuture.success(null);
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                            int limit, boolean asc) {
        List<IMMessage> all = history.get(key(anchor.getSessionId(), anchor.getSessionType()));
        List<IMMessage> found = new ArrayList<>();
        if (all != null) {
            int at = indexOf(all, anchor);
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                int end = at < 0 ? all.size() : at;
                found.addAll(all.subList(Math.max(0, end - limit), end));
            } else {
                int start = at < 0 ? all.size() : at + 1;
                found.addAll(all.subList(start, Math.min(all.size(), start + limit)));
            }
        }
        if (!asc) {
            Collections.reverse(found);
        }
        return LocalFuture.success(found);
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>(recents.values());
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return LocalFuture.success(list);
    }

    @Override
    public synchronized void clearAllUnreadCount() {
        List<RecentContact> changed = new ArrayList<>();
        for (RecentContact recent : recents.values()) {
            if (recent.getUnreadCount() > 0) {
                recent.clearUnread();
                changed.add(recent);
            }
        }
        if (!changed.isEmpty()) {
            recentObservers.notify(changed);
        }
    }

    @Override
    public synchronized void deleteRecentContact(RecentContact recent) {
        recents.remove(key(recent.getContactId(), recent.getSessionType()));
    }

    @Override
    public synchronized void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean sync) {
        history.remove(key(account, sessionType));
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        // The SDK's special chatting values for all sessions or none are not recognised; only an
        // exact id-and-type match stops store from counting a message as unread.
        chattingAccount = account;
        chattingType = sessionType;
        RecentContact recent = account == null ? null : recents.get(key(account, sessionType));
        if (recent != null && recent.getUnreadCount() > 0) {
            recent.clearUnread();
            recentObservers.notify(Collections.singletonList(recent));
        }
    }

    @Override
    public synchronized void updateIMMessageStatus(IMMessage message) {
        replace(message);
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        replace(message);
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public synchronized void registerIMMessageFilter(IMMessageFilter filter) {
        this.filter = filter;
    }

    /**
     * Never flags anything and returns the content unchanged, while the SDK checks it against a
     * local word library and may apply the replacement.
     */
    @Override
    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        return new LocalAntiSpamResult(0, content);
    }

    private void store(IMMessage message) {
        if (message.getConfig() == null || message.getConfig().enableHistory) {
            String k = key(message.getSessionId(), message.getSessionType());
            List<IMMessage> list = history.get(k);
            if (list == null) {
                list = new ArrayList<>();
                history.put(k, list);
            }
            if (indexOf(list, message) < 0) {
                list.add(message);
            }
        }
        // enableRecentContact in the message config is not checked, so every stored message
        // updates its recent contact, while the SDK leaves it out when that flag is off.
        String k = key(message.getSessionId(), message.getSessionType());
        RecentContact recent = recents.get(k);
        if (recent == null) {
            recent = new RecentContact(message.getSessionId(), message.getSessionType());
            recents.put(k, recent);
        }
        boolean unread = message.getDirect() == MsgDirectionEnum.In
                && (message.getConfig() == null || message.getConfig().enableUnreadCount)
                && !(message.getSessionId().equals(chattingAccount) && message.getSessionType() == chattingType);
        recent.update(message, unread);
        recentObservers.notify(Collections.singletonList(recent));
    }

    private void deliver(IMMessage message) {
        IMMessage received = message.copy();
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null && parser != null) {
            received.setAttachment(parser.parse(message.getAttachment().toJson(true)));
        }
        if (filter != null && filter.shouldIgnore(received)) {
            return;
        }
        receiveObservers.notify(Collections.singletonList(received));
    }

    private void replace(IMMessage message) {
        List<IMMessage> list = history.get(key(message.getSessionId(), message.getSessionType()));
        int at = list == null ? -1 : indexOf(list, message);
        if (at >= 0) {
            list.set(at, message);
        }
    }

    private static int indexOf(List<IMMessage> list, IMMessage message) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveObservers.register(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        msgStatusObservers.register(observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        receiptObservers.register(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentObservers.register(observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        notificationObservers.register(observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<IMMessage> observer, boolean register) {
        revokeObservers.register(observer, register);
    }

    @Override
    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        broadcastObservers.register(observer, register);
    }


    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    @Override
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String a : accounts) {
            NimUserInfo info = users.get(a);
            if (info != null) {
                found.add(info);
            }
        }
        return LocalFuture.success(found);
    }

    @Override
    public synchronized InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        if (account == null) {
            return LocalFuture.failed(ResponseCode.RES_OFFLINE);
        }
        NimUserInfo old = users.get(account);
        NimUserInfo info = new NimUserInfo(account,
                fields.containsKey(UserInfoFieldEnum.Name) ? (String) fields.get(UserInfoFieldEnum.Name) : old.getName(),
                fields.containsKey(UserInfoFieldEnum.AVATAR) ? (String) fields.get(UserInfoFieldEnum.AVATAR) : old.getAvatar(),
                fields.containsKey(UserInfoFieldEnum.EXTEND) ? (String) fields.get(UserInfoFieldEnum.EXTEND) : old.getExtension());
        users.put(account, info);
        userObservers.notify(Collections.singletonList(info));
        return LocalFuture.success(null);
    }

    @Override
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        userObservers.register(observer, register);
    }


    @Override
    public synchronized InvocationFuture<List<String>> subscribeEvent(EventSubscribeRequest request) {
        if (account == null) {
            return LocalFuture.failed(ResponseCode.RES_OFFLINE);
        }
        List<Event> current = new ArrayList<>();
        for (String publisher : request.getPublishers()) {
            subscribed.add(publisher);
            Event event = onlineEvents.get(publisher);
            if (event != null && event.getEventType() == request.getEventType()) {
                current.add(event);
            }
        }
        if (request.isSyncCurrentValue() && !current.isEmpty()) {
            eventObservers.notify(current);
        }
        return LocalFuture.success(new ArrayList<>());
    }

    @Override
    public void observeEventChanged(Observer<List<Event>> observer, boolean register) {
        eventObservers.register(observer, register);
    }

    private void publishOnlineState(String publisher, int value) {
        Event event = new Event(NimOnlineStateEvent.EVENT_TYPE, value, publisher);
        onlineEvents.put(publisher, event);
        if (subscribed.contains(publisher)) {
            eventObservers.notify(Collections.singletonList(event));
        }
    }
}
