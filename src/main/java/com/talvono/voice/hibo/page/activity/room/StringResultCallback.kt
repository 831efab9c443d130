/*
 * Calls the room activity's onMicSwitched when the request succeeds; failures are ignored.
 */
package com.talvono.voice.hibo.page.activity.room

import callback.Callback

class StringResultCallback(private val activity: HiRoomActivity) : Callback<String> {

    override fun onSuccess(param: String?) {
        activity.onMicSwitched()
    }

    override fun onFailure(throwable: Throwable) {
    }
}
