/*
 * Refreshes the online award after a true result unless isInRoomNow reports true. False results
 * and failures are ignored.
 */
package com.talvono.voice.hibo.page.activity.room

import callback.Callback

class PrimaryBoolCallback(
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
