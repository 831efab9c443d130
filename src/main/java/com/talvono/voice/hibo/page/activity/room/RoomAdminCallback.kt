/*
 * Forwards the room admin list from an API call to a simple callback.
 */
package com.talvono.voice.hibo.page.activity.room

import api.ApiCallback
import com.talvono.common.entity.HiRoomAdminEntity
import callback.SimpleCallback

class RoomAdminCallback(
    private val callback: SimpleCallback<List<HiRoomAdminEntity>>,
) : ApiCallback<List<HiRoomAdminEntity>>() {
    override fun onSuccess(entity: List<HiRoomAdminEntity>?) {
        if (entity != null) {
            callback.onSuccess(entity)
        }
    }

    /**
     * A failure is reported as a success with null, while a null success result is not forwarded
     * at all.
     */
    override fun onFail(errorCode: String, errorMsg: String) {
        callback.onSuccess(null)
    }
}
