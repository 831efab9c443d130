package com.talvono.voice.hibo.page.activity.room

import callback.Callback

class BooleanResultCallback(
    private val activity: HiRoomActivity,
) : Callback<Boolean> {
    /**
     * Only an explicit true confirms. False, null and failures are ignored.
     */
    override fun onSuccess(result: Boolean?) {
        if (result == true) {
            HiRoomActivity.onActionConfirmed(activity)
        }
    }

    override fun onFailure(throwable: Throwable) { //do nothing
    }
}
