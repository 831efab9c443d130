/*
 * Starts a call check with the one-to-one chat partner when this action is clicked. onClick first
 * checks that a network is available and toasts a fixed message if not. Otherwise startVideoCall
 * fills the host activity's user entity with the session account and its display name, shows a
 * loading indicator and hands the entity to CallGuard. Both callbacks hide the indicator, so it
 * stays up only while the check runs.
 */
package com.talvono.voice.hibo.session.action;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.talvono.common.entity.user.UserEntity;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.page.activity.NIMMessageActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;

import app.call.CallGuard;

import callback.Callback;

import util.NetworkChecker;
import util.ToastHelper2;

public class AVChatAction extends BaseAction {

    public AVChatAction() {
        super(0, 0);
    }

    @Override
    public void onClick() {
        if (NetworkChecker.isNetworkAvailable(getActivity())) {
            startVideoCall();
        } else {
            ToastHelper2.show(R.string.network_is_not_available);
        }
    }

    /**
     * Does nothing unless the host is a NIMMessageActivity, because the user entity and the
     * loading methods are reached only through that class.
     */
    private void startVideoCall() {
        if (getActivity() instanceof NIMMessageActivity) {
            final NIMMessageActivity activity = (NIMMessageActivity) getActivity();
            final UserEntity entity = activity.getUserEntity();
            // The account and display name are written into the entity before startCheck, so the
            // guard receives the current session's peer.
            entity.setYxAccid(getAccount());
            entity.setNickname(UserInfoHelper.getUserDisplayName(getAccount()));
            activity.showLoadingSafely();
            CallGuard.getInstance().startCheck(activity, entity, new Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    activity.hideLoading();
                }

                @Override
                public void onFailure(@NonNull Throwable t) {
                    activity.hideLoading();
                    // The failure text is toasted only when ObjectUtils.isNotEmpty passes on it.
                    if (ObjectUtils.isNotEmpty(t.getMessage())) {
                        ToastHelper2.show(t.getMessage());
                    }
                }
            });
        }
    }
}
