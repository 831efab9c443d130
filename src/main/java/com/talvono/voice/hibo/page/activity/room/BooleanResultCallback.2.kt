package com.talvono.voice.hibo.page.activity.room

import callback.SimpleCallback

/**
 * Reduces the result to a Boolean. Null, false and any failure all report false.
 */
class BooleanResultCallback(
    private val callback: (Boolean) -> Unit
) : SimpleCallback<Boolean?>() {

    override fun onSuccess(param: Boolean?) {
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
