/*
 * On a true result, refreshes the online award unless isInRoomNow reports true; failures are
 * ignored.
 */
package com.talvono.voice.hibo.page.activity.room

import callback.Callback

class SecondaryBoolCallback(
    private val activity: HiRoomActivity,
) : Callback<Boolean> {
    override fun onSuccess(result: Boolean) {
        if (result == true) {
            if (!HiRoomActivity.isInRoomNow(activity)) activity.refreshOnlineAward()
        }
    }

    override fun onFailure(throwable: Throwable) {
    }
}
