/*
 * Supplies group chat screens with the same app-side decisions as the one-to-one proxy through
 * CustomProxy, differing only in the session screen it names and the action classes it looks for.
 * Saves and sends go through RoomApi, bound to the calling fragment's lifecycle. A successful send
 * stores the returned diamond balance in the cached login entity and posts it as
 * REFRESH_USER_BALANCE. Role, review and customer-service checks read shared state from
 * LoginManager2, CommonApp and Factory.
 */
package com.talvono.voice.hibo.session;

import android.text.TextUtils;
import com.talvono.common.page.dialog.NotEnoughDialog;

import app.config.LoginManager2;

import com.talvono.common.app.CommonApp;
import com.talvono.common.entity.LoginEntity;
import com.talvono.library.base.RxFragment;
import com.talvono.library.entity.BalanceEntity;
import com.talvono.voice.hibo.page.activity.TeamNIMMessageActivity;
import com.talvono.voice.hibo.session.action.TeamAVChatAction;
import com.talvono.voice.hibo.session.action.TeamGiftAction;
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

public class TeamCustomProxyImpl implements CustomProxy {

    @Override
    public void saveMessage(RxFragment fragment, String yxAccid, String content, String images) {
        // A null fragment returns early, because the request needs the fragment's lifecycle to
        // bind to.
        if (fragment == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("yxAccid", yxAccid);
        // Null or empty values are omitted, so for content "" and images "a.jpg" the params carry
        // only yxAccid and images.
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
        // Captured before the request; on success this same object is updated and saved, and on
        // failure its earlier diamond count feeds the dialog.
        LoginEntity userInfo = LoginManager2.getInstance().getLoginEntity();
        HashMap<String, Object> params = new HashMap<>();
        params.put("yxAccid", yxAccid);
        RoomApi.sendMessage(params)
                .compose(fragment.bindToLifecycle())
                .subscribe(new ApiCallback<BalanceEntity>() {
                    @Override
                    public void onSuccess(BalanceEntity data) {
                        // Without a body the cached balance stays as it was, yet the callback
                        // still reports true.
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
                        // Every failure reaches the callback first, whatever the code.
                        callback.onFailure(new Throwable(msg));
                        // The top-up dialog opens only for the insufficient-diamond code, with the
                        // balance as it was when the call began.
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
        // Without a logged-in entity the result is false, and UserTypeUtils is not asked.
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
        // True when the account equals the logged-in user's own, as LoginManager2 decides.
        return LoginManager2.getInstance().isSelfAccid(accid);
    }

    @Override
    public boolean isSendImage() {
        // Image sending depends on the current login's high rich-level flag.
        return LoginManager2.getInstance().isHighRichLevel();
    }

    @Override
    public Class<?> getSessionCls() {
        // The team message activity is the screen this proxy names for group sessions.
        return TeamNIMMessageActivity.class;
    }

    @Override
    public void onVideoActionClick(List<BaseAction> values) {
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
            // Only the first ImageAction is clicked; with no match, or an empty list, nothing
            // happens.
            if (action instanceof ImageAction) {
                action.onClick();
                break;
            }
        }
    }

    @Override
    public void onGiftActionClick(List<BaseAction> values) {
        for (BaseAction action : values) {
            // Looks for TeamGiftAction, which SessionHelper puts in the group action list, not the
            // plain GiftAction.
            if (action instanceof TeamGiftAction) {
                action.onClick();
                break;
            }
        }
    }

    @Override
    public void onAVChatActionClick(List<BaseAction> values) {
        for (BaseAction action : values) {
            // Looks for TeamAVChatAction from the group list; a plain AVChatAction is not matched
            // here.
            if (action instanceof TeamAVChatAction) {
                action.onClick();
                break;
            }
        }
    }

}
