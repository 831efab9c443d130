/*
 * Dialog callback for the exit-family prompt: any success result, whose string is unused, starts
 * the activity's quit-or-disband request, while a failure does nothing.
 */
package com.talvono.mine.page.activity;

import androidx.annotation.NonNull;

import callback.Callback;

public class ExitFamilyCallback implements Callback<String> {
    private final HiMyGuildActivity activity;
    ExitFamilyCallback(HiMyGuildActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String result) {
        activity.quitOrDisbandFamily();
    }

    @Override
    public void onFailure(@NonNull Throwable t) {
    }
}
