/*
 * Host-app hooks that the chat UI reaches through SessionCustomization.getCustomProxy().
 * MessageFragment uses them to decide whether a send needs the host's approval, and InputPanel
 * uses them for image visibility, customer-service logging and the action-button clicks.
 */
package com.netease.nim.uikit.business.session.module;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.talvono.library.base.RxFragment;

import java.util.List;

import callback.Callback;

public interface CustomProxy {
    void saveMessage(RxFragment fragment, String yxAccid, String content, String images);

    /**
     * The callback's onSuccess lets MessageFragment perform the real send; onFailure shows the
     * error's message as a toast.
     */
    void sendMessage(RxFragment fragment, String yxAccid, Callback<Boolean> callback);

    boolean isVip();

    boolean isUser();

    boolean isReview();

    boolean isCustomerService(String accid);

    boolean isMyCustomerService(String accid);

    boolean isSendImage();

    Class<?> getSessionCls();

    void onVideoActionClick(List<BaseAction> values);

    void onImageActionClick(List<BaseAction> values);

    void onGiftActionClick(List<BaseAction> values);

    void onAVChatActionClick(List<BaseAction> values);
}
