/*
 * Receives the close-microphone API result and discards both the returned entity and any error
 * code or message.
 */
package com.talvono.voice.hibo.page.activity.room

import api.ApiCallback
import com.talvono.voice.hibo.entity.CloseMicEntity

class CloseMicCallback : ApiCallback<CloseMicEntity>() {
    override fun onSuccess(entity: CloseMicEntity?) { //do nothing
    }

    override fun onFail(errorCode: String?, errorMsg: String?) { //do nothing
    }
}
