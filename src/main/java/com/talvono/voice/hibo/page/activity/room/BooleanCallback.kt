/*
 * Callback that refreshes the online award only when the result is true and the activity's
 * isInRoomNow flag is false; failures are ignored.
 */
package com.talvono.voice.hibo.page.activity.room

import callback.Callback

internal class BooleanCallback(private val activity: HiRoomActivity) : Callback<Any> {
    public override fun onSuccess(o: Any) {
        // The cast is unchecked, so a non-Boolean result throws ClassCastException.
        handleResult(o as Boolean)
    }

    public override fun onFailure(throwable: Throwable) {
    }

    private fun handleResult(t: Boolean) {
        if (t) {
            if (!activity.isInRoomNow) {
                activity.refreshOnlineAward()
            }
        }
    }
}
