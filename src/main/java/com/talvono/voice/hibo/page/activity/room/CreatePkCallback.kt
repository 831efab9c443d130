package com.talvono.voice.hibo.page.activity.room

import com.talvono.voice.hibo.entity.HiCreatePkGameEntity
import callback.Callback

/**
 * Both the result and any failure are ignored. The class only satisfies the Callback type.
 */
class CreatePkCallback : Callback<HiCreatePkGameEntity> {
    override fun onSuccess(result: HiCreatePkGameEntity?) {
    }

    override fun onFailure(throwable: Throwable) {
    }
}
