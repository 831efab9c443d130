/*
 * Closes the team chat activity once the kick notice dialog reports success; the Integer result is
 * not read, and a failure leaves the screen open.
 */
package com.talvono.voice.hibo.page.activity;

import androidx.annotation.NonNull;

import callback.Callback;

public class KickDialogCallback implements Callback<Integer> {

    public final TeamNIMMessageActivity activity;

    public KickDialogCallback(TeamNIMMessageActivity activity) {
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
