/*
 * Forwards only the notification's content text, not its other fields, and listeners receive it
 * under the NIM_CUSTOM_NOTIFICATION key.
 */
package app.config;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

import event.EventBus;

/**
 * 自定义通知：内容转发到事件总线
 */
public class CustomNotificationHandler {

    public static void handle(CustomNotification notification) {
        EventBus.post("NIM_CUSTOM_NOTIFICATION", notification.getContent());
    }
}
