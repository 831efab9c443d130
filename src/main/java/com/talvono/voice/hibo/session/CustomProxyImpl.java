/*
 * Supplies the one-to-one chat screen with app-side decisions through the UI kit's CustomProxy
 * interface. Message saves and sends go to RoomApi, tied to the calling fragment's lifecycle. A
 * successful send writes the returned diamond balance back into the cached login entity and
 * broadcasts it on the EventBus. Permission checks read the logged-in user from LoginManager2, the
 * review flag from CommonApp and the customer-service account list from Factory. The click helpers
 * scan the session's action list and trigger only the first action of the matching class.
 */
package com.talvono.voice.hibo.session;

import android.text.TextUtils;
import com.talvono.common.page.dialog.NotEnoughDialog;

import app.config.LoginManager2;

import com.talvono.common.app.CommonApp;
import com.talvono.common.entity.LoginEntity;
import com.talvono.library.base.RxFragment;
import com.talvono.library.entity.BalanceEntity;
import com.talvono.voice.hibo.page.activity.NIMMessageActivity;
import com.talvono.voice.hibo.session.action.AVChatAction;
import com.talvono.voice.hibo.session.action.GiftAction;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.actions.VideoAction;
import com.netease.nim.uikit.business.session.module.CustomProxy;

import api.ErrorCode;
import api.ApiCallback;

import support.Factory;

import user.UserTypeUtils;

import api2.RoomApi;

import callback.Callback;

import event.EventBus;

import java.util.HashMap;
import java.util.List;

public class CustomProxyImpl implements CustomProxy {

    @Override
    public void saveMessage(RxFragment fragment, String yxAccid, String content, String images) {
        // The request below is bound to the fragment's lifecycle, so without a fragment nothing is
        // sent at all.
        if (fragment == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("yxAccid", yxAccid);
        // TextUtils.isEmpty treats null as empty, so absent text or images are left out of the
        // request; for content "hi" and images "" the params hold only yxAccid and content.
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }
        if (!TextUtils.isEmpty(images)) {
            params.put("images", images);
        }
        RoomApi.saveMessage(params)
                .compose(fragment.bindToLifecycle())
                .subscribe(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }
                });
    }

    @Override
    public void sendMessage(RxFragment fragment, String yxAccid, Callback<Boolean> callback) {
        // Read once before the request: the success handler updates and saves this same object,
        // and the failure path reads its diamond count from before the call.
        LoginEntity userInfo = LoginManager2.getInstance().getLoginEntity();
        HashMap<String, Object> params = new HashMap<>();
        params.put("yxAccid", yxAccid);
        RoomApi.sendMessage(params)
                .compose(fragment.bindToLifecycle())
                .subscribe(new ApiCallback<BalanceEntity>() {
                    @Override
                    public void onSuccess(BalanceEntity data) {
                        // A null body still counts as success: the cached balance is left as it
                        // was, and the callback below still receives true.
                        if (data != null) {
                            int diamondNum = data.getDiamondNum();
                            userInfo.setDiamondNum(diamondNum);
                            LoginManager2.getInstance().saveLoginEntity(userInfo);
                            EventBus.post("REFRESH_USER_BALANCE", diamondNum);
                        }
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The caller is told of the failure before any dialog is shown, whatever
                        // the error code.
                        callback.onFailure(new Throwable(msg));
                        // Only the insufficient-diamond error opens the top-up dialog, shown in
                        // the fragment's child fragment manager with the balance cached when the
                        // call began.
                        if (TextUtils.equals(ErrorCode.DIAMOND_NOT_ENOUGH.getCode(), code)) {
                            NotEnoughDialog.Companion.newInstance(userInfo.getDiamondNum(), "msg").show(fragment.getChildFragmentManager(), "");
                        }
                    }
                });
    }

    @Override
    public boolean isVip() {
        return UserTypeUtils.isVip(LoginManager2.getInstance().getLoginEntity());
    }

    @Override
    public boolean isUser() {
        LoginEntity userInfo = LoginManager2.getInstance().getLoginEntity();
        // With no logged-in entity the answer is false, without asking UserTypeUtils.
        if (userInfo == null) {
            return false;
        }
        return UserTypeUtils.isUser(userInfo);
    }

    @Override
    public boolean isReview() {
        return CommonApp.reviewMode;
    }

    @Override
    public boolean isCustomerService(String accid) {
        return Factory.getInstance().getCustomerServiceAccids().contains(accid);
    }

    @Override
    public boolean isMyCustomerService(String accid) {
        // True when the given account is the logged-in user's own, as reported by LoginManager2.
        return LoginManager2.getInstance().isSelfAccid(accid);
    }

    @Override
    public boolean isSendImage() {
        return LoginManager2.getInstance().isHighRichLevel();
    }

    @Override
    public Class<?> getSessionCls() {
        return NIMMessageActivity.class;
    }

    @Override
    public void onVideoActionClick(List<BaseAction> values) {
        // Only the first VideoAction is clicked; an empty list, or one with no match, does
        // nothing.
        for (BaseAction action : values) {
            if (action instanceof VideoAction) {
                action.onClick();
                break;
            }
        }
    }

    @Override
    public void onImageActionClick(List<BaseAction> values) {
        for (BaseAction action : values) {
            if (action instanceof ImageAction) {
                action.onClick();
                break;
            }
        }
    }

    @Override
    public void onGiftActionClick(List<BaseAction> values) {
        for (BaseAction action : values) {
            // Matches the plain GiftAction, which SessionHelper places in the one-to-one action
            // list.
            if (action instanceof GiftAction) {
                action.onClick();
                break;
            }
        }
    }

    @Override
    public void onAVChatActionClick(List<BaseAction> values) {
        for (BaseAction action : values) {
            if (action instanceof AVChatAction) {
                // Matches the plain AVChatAction from the one-to-one list; group action classes
                // are not matched here.
                action.onClick();
                break;
            }
        }
    }

}
