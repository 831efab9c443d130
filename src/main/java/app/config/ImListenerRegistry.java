/*
 * Holds one shared registry that turns the app's IM listeners on or off together.
 * registerListeners(true) installs a message filter and refreshes the SDK strings. It also starts
 * listening for locale changes and subscribes observers for broadcast messages, custom
 * notifications and user info updates, while starting OnlineStateSubscriber.
 * registerListeners(false) removes those observers again. Each observer is kept in a field so the
 * unregister call hands the SDK the same instance it got at registration. Broadcast messages
 * become a toast, and user info updates become an EventBus post.
 */
package app.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

import event.EventBus;
import util.ToastHelper2;

/**
 * 单例
 */
public class ImListenerRegistry {

    /**
     * Forwards each custom notification to CustomNotificationHandler.handle;
     * observeCustomNotification registers or unregisters whatever this field holds at the time of
     * that call.
     */
    public Observer<CustomNotification> customNotificationObserver = CustomNotificationHandler::handle;

    private final Observer<List<NimUserInfo>> userInfoUpdateObserver = ImListenerRegistry::onUserInfoUpdate;

    private final Observer<BroadcastMessage> broadcastMessageObserver = ImListenerRegistry::onBroadcastMessage;

    public ImListenerRegistry() {
    }

    /**
     * Lazy holder: the instance is created when getInstance first touches this class, and class
     * initialisation makes that happen once.
     */
    public static class ImListenerRegistryHolder {
        public static ImListenerRegistry instance = new ImListenerRegistry();
    }

    public static ImListenerRegistry getInstance() {
        return ImListenerRegistryHolder.instance;
    }

    // 监听广播消息事件

    public static void onBroadcastMessage(BroadcastMessage message) {
        String content = message.getContent();
        ToastHelper2.show("收到全员广播 ：" + content);
    }

    /**
     * The locale receiver, broadcast, custom notification and user info observers follow the flag.
     * The message filter is always registered; the online-state observer also follows the flag.
     */
    public void registerListeners(boolean register) {
        // 收发消息基础提醒
        registerMessageFilter();

        // 语言切换监听
        registerLocaleReceiver(register);


        // 监听广播消息
        setBroadcastObserving(register);

        //订阅相关
        if (register) {
            // Starting registers the online-state observer; stopping only unregisters it and
            // leaves OnlineStateCache as it is.
            OnlineStateSubscriber.getInstance().start();
        } else {
            OnlineStateSubscriber.getInstance().observeOnlineState(false);
        }
        observeCustomNotification(register);
        observeUserInfoUpdate(register);
    }


    /**
     * The user list is not passed on: subscribers receive only the event key with an empty string
     * as payload.
     */
    public static void onUserInfoUpdate(List<NimUserInfo> users) {

        EventBus.post("NIM_USER_INFO_UPDATE", "");
    }

    public final void observeUserInfoUpdate(boolean register) {
        NIMSDK.getUserServiceObserve().observeUserInfoUpdate(userInfoUpdateObserver, register);
    }


    public final void observeBroadcastMessages(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastMessageObserver, register);
    }

    public final void observeCustomNotification(boolean observe) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, observe);
    }

    /**
     * Registered on the application context by registerLocaleReceiver; the action check keeps
     * other intents from refreshing the strings.
     */
    public final BroadcastReceiver localeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                updateNimStrings();
            }
        }
    };

    public final void setBroadcastObserving(boolean register) {
        observeBroadcastMessages(register);
    }

    public final void registerMessageFilter() {
        // Returning false ignores no message, so every incoming message is kept.
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });
    }

    /**
     * Strings are refreshed before registering so the current locale applies even if no change
     * broadcast arrives. Unregistering a receiver that was never registered makes Android throw
     * IllegalArgumentException, so register(false) must follow a register(true).
     */
    public final void registerLocaleReceiver(boolean register) {
        if (register) {
            updateNimStrings();
            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            Utils.getApp().getApplicationContext().registerReceiver(localeChangedReceiver, filter);
        } else {
            Utils.getApp().getApplicationContext().unregisterReceiver(localeChangedReceiver);
        }
    }

    /**
     * Hands the SDK a freshly built NimStrings each time the locale changes or the listeners are
     * registered.
     */
    public final void updateNimStrings() {
        Context context = Utils.getApp().getApplicationContext();
        NimStrings strings = new NimStrings();

        NIMClient.updateStrings(strings);
    }
}
