/*
 * When the kick-off-mic request reports true, shows the success toast and then calls
 * onMicSwitched. False, null and failures change nothing.
 */
package com.talvono.voice.hibo.page.activity.room

import callback.Callback
import com.talvono.voice.hibo.R

internal class KickOffMicCallback(private val activity: HiRoomActivity) : Callback<Boolean> {
    override fun onSuccess(b1: Boolean?) {
        if (b1 == true) {
            activity.showToastMessage(
                activity.getString(
                    R.string.success_in_kicking_off_the_mic
                )
            )
            activity.onMicSwitched()
        }
    }

    override fun onFailure(throwable: Throwable) {}
}
