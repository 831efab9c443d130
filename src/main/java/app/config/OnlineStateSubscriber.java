/*
 * Watches IM online-state events and manages subscriptions to other users' online state through
 * one shared instance. observeOnlineState installs an observer that filters incoming events,
 * stores the online-state ones in OnlineStateCache and passes the changed accounts to each
 * registered callback. subscribeOnlineState asks the SDK to subscribe only accounts not yet marked
 * in the cache. It marks them before the request and unmarks them when the request fails.
 * Callbacks are added and removed through updateCallback.
 */
package app.config;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.event.model.NimOnlineStateEvent;

import java.util.ArrayList;
import java.util.List;

import callback.Callback;

/**
 * 在线状态订阅管理类
 * 单例模式
 */
public class OnlineStateSubscriber {

    /**
     * Listeners that receive lists of changed accounts; updateCallback keeps each callback in the
     * list at most once.
     */
    public final ArrayList<Callback<List<String>>> callbacks = new ArrayList<>();

    private Observer<List<Event>> stateObserver;

    /**
     * Tracks whether the observer is registered with the SDK, so repeated calls with the same flag
     * do nothing.
     */
    private boolean stateRegistered;

    public OnlineStateSubscriber() {
    }

    public static class OnlineStateSubscriberHolder {
        public static OnlineStateSubscriber instance = new OnlineStateSubscriber();
    }

    public static OnlineStateSubscriber getInstance() {
        return OnlineStateSubscriberHolder.instance;
    }


    public void start() {
        // 注册监听
        observeOnlineState(true);
        clearSubscriptions();
    }


    // 在线状态监听

    public final void notifyCallbacks(List<String> accids) {
        for (Callback<List<String>> callback : callbacks) {
            callback.onSuccess(accids);
        }
    }

    public final void observeOnlineState(boolean register) {
        // For example, calling start() twice registers once, and a false call while nothing is
        // registered returns here without touching the SDK.
        if (register == stateRegistered) {
            return;
        }
        stateRegistered = register;
        // Built once and reused, so unregistering passes the SDK the same observer object it
        // registered.
        if (stateObserver == null) {
        stateObserver = changedList -> {
            List<Event> filter = OnlineStateEventFilter.getInstance().filter(changedList);
            // A null result from the filter skips the whole batch, and no callback runs.
            if (filter == null) {
                return;
            }

            // 解析变更的状态为在线的账号
            List<String> changedAccounts = new ArrayList<>();
            for (int i = 0; i < filter.size(); i++) {
                Event event = filter.get(i);
                if (NimOnlineStateEvent.isOnlineStateEvent(event)) {
                    OnlineStateCache.cacheEvent(event.getPublisherAccount(), event);
                    changedAccounts.add(event.getPublisherAccount());
                }
            }

            // Callbacks run even when no event in the batch was an online-state event, in which
            // case they get an empty list.
            notifyCallbacks(changedAccounts);
        };
        }
        //监听在线状态
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(stateObserver, register);
    }

    public void updateCallback(Callback<List<String>> callback, boolean register) {
        if (register) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        } else {
            callbacks.remove(callback);
        }
    }


    // 在线状态订阅
    public final List<String> filterUnsubscribed(List<String> accounts) {

        List<String> unsubscribed = new ArrayList<>();

        // Input order is kept; a duplicate account in the input appears twice in the result if it
        // is not yet subscribed.
        for (String accid : accounts) {
            if (!OnlineStateCache.isSubscribed(accid)) {
                unsubscribed.add(accid); // 未订阅
            }
        }

        return unsubscribed;
    }

    public final void clearSubscriptions() {

    }

    public void subscribeOnlineState(List<String> accounts) {
        final List<String> needSubscribeAccid = filterUnsubscribed(accounts);

        if (needSubscribeAccid.isEmpty()) {
            return;
        }

        // 先标记为已订阅，避免重复订阅
        OnlineStateCache.addSubscribedAccids(needSubscribeAccid);

        // 云信订阅
        EventSubscribeRequest subscribeRequest = new EventSubscribeRequest();

        subscribeRequest.setEventType(NimOnlineStateEvent.EVENT_TYPE);
        //订阅时长
        subscribeRequest.setExpiry(4L * 60 * 60);
        subscribeRequest.setSyncCurrentValue(true);

        subscribeRequest.setPublishers(needSubscribeAccid);

        NIMSDK.getEventSubscribeService().subscribeEvent(subscribeRequest)
                .setCallback(new RequestCallbackWrapper<List<String>>() {
                    @Override
                    public void onResult(int code, List<String> failedAccounts, Throwable exception) {
                        // code = 200 才代表订阅操作成功
                        if (code == 200) {
                            // On success, only the accounts the server rejected are unmarked, so
                            // later calls can retry them. On any other code, every account from
                            // this request is unmarked.
                            if (failedAccounts != null) {
                                // 服务器返回操作失败
                                OnlineStateCache.removeSubscribedAccids(failedAccounts);
                            }
                        } else {
                            // 因网络或其他原因订阅失败，回退已订阅标记
                            OnlineStateCache.removeSubscribedAccids(needSubscribeAccid);
                        }
                    }
                });

    }
}
