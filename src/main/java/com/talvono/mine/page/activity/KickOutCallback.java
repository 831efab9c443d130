/*
 * Confirmation callback for the kick-out dialog: on success it puts the chosen member's user id in
 * a one-element list and asks the activity to remove it; failures are ignored.
 */
package com.talvono.mine.page.activity;

import androidx.annotation.NonNull;

import com.talvono.mine.entity.BDMemberDetailEntity;

import java.util.ArrayList;

import callback.Callback;

public class KickOutCallback implements Callback<Integer> {
    private final HiMyGuildActivity activity;
    private final BDMemberDetailEntity entity;
    KickOutCallback(HiMyGuildActivity activity, BDMemberDetailEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }
    @Override
    public void onSuccess(Integer result) {
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(entity.getUserId());
        // Reads the activity's guildId at confirm time, not when the dialog opened.
        int guildId = activity.guildId;
        activity.removeMembers(guildId, ids);
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
    }
}
