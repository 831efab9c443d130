/*
 * Callback that ignores both its success value and any failure.
 */
package com.talvono.voice.hibo.page.activity.room

import callback.Callback

class IntegerCallback : Callback<Int?> {
    @Override
    public override fun onSuccess(integer: Int?) {
    }

    @Override
    public override fun onFailure(throwable: Throwable) {
    }
}
