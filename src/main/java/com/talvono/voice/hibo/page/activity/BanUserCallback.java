/*
 * Receives a user id from the member info dialog and passes it to the activity's static
 * banUserFromGroup, which sends the group kick request; failures are ignored.
 */
package com.talvono.voice.hibo.page.activity;

import androidx.annotation.NonNull;

import callback.Callback;

public class BanUserCallback implements Callback<Long> {

    public final TeamNIMMessageActivity activity;

    public BanUserCallback(TeamNIMMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Long params) {
        TeamNIMMessageActivity.banUserFromGroup(activity,params);
    }

    @Override
    public void onFailure(@NonNull Throwable e) {

    }
}
