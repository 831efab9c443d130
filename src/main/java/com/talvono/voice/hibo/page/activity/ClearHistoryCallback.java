/*
 * When the clear-history dialog reports success, clears the stored messages of the activity's team
 * session through the NIM message service, then posts that session id under
 * CLEAR_CHATTING_HISTORY; failures are ignored.
 */
package com.talvono.voice.hibo.page.activity;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import event.EventBus;

import callback.Callback;

public class ClearHistoryCallback implements Callback<Integer> {
    public final TeamNIMMessageActivity activity;

    public ClearHistoryCallback(TeamNIMMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer t) {
        NIMClient.getService(MsgService.class)
                .clearChattingHistory(
                        TeamNIMMessageActivity.getClearHistorySessionId(activity),
                        SessionTypeEnum.Team,
                        false
                );

        // Both accessors return the same sessionId, so listeners receive the id of the session
        // whose history was just cleared.
        EventBus.post("CLEAR_CHATTING_HISTORY",TeamNIMMessageActivity.getClearedSessionId(activity));
    }

    @Override
    public void onFailure(@NonNull Throwable e) {

    }
}
