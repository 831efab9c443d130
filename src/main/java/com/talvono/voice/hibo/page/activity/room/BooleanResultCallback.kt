/*
 * Adapts boolean results from asynchronous calls. One class confirms a room action only on a true
 * result, and the other passes every outcome to a lambda.
 */
package com.talvono.voice.hibo.page.activity.room

import callback.Callback
import callback.SimpleCallback

class BooleanResultCallback(
    private val activity: HiRoomActivity,
) : Callback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        if (result == true) {
            HiRoomActivity.onActionConfirmed(activity)
        }
    }

    override fun onFailure(throwable: Throwable) { //do nothing
    }
}

class BooleanLambdaCallback(
    private val callback: (Boolean) -> Unit
) : SimpleCallback<Boolean?>() {

    override fun onSuccess(param: Boolean?) {
        // Null and false both reach the lambda as false, and so does a failure below.
        if (param != null && param) {
            callback(true)
        }
        else {
            callback(false)
        }
    }

    override fun onFailure(throwable: Throwable) {
        callback(false)
    }
}
