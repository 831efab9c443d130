/*
 * Closes the team chat activity when the dialog shown to a kicked current user reports success;
 * the result value is not read, and a failure keeps the screen.
 */
package com.talvono.voice.hibo.page.activity;

import androidx.annotation.NonNull;

import callback.Callback;

public class MuteKickCallback implements Callback<Integer> {

    public final TeamNIMMessageActivity activity;

    public MuteKickCallback(TeamNIMMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer params) {
        activity.finish();
    }

    @Override
    public void onFailure(@NonNull Throwable e) {

    }
}
