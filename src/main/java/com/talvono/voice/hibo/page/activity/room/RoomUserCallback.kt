/*
 * Applies a fetched user to the room as three flags direct: it can store the user as current,
 * optionally reload messages, and check mute state before handling the entity.
 */
package com.talvono.voice.hibo.page.activity.room

import manager.RoomManager
import api.ApiCallback
import com.talvono.common.entity.user.UserEntity

class RoomUserCallback(
    private val updateUser: Boolean,
    private val activity: HiRoomActivity,
    private val reloadMessages: Boolean,
    private val checkMuted: Boolean,
) : ApiCallback<UserEntity>() {
    override fun onSuccess(entity: UserEntity?) {
        if (entity != null) {
            if (updateUser) {
                HiRoomActivity.setCurrentUser(activity, entity)
                RoomManager.instance.userEntity = entity
                if (reloadMessages) {
                    HiRoomActivity.triggerMessageReload(activity)
                }
            }
            if (checkMuted) {
                // A muted user leaves admin mode instead of having the entity handled.
                if (HiRoomActivity.isMuted(activity)) {
                    HiRoomActivity.setAdminMode(activity, false)
                } else {
                    HiRoomActivity.handleUserEntity(activity, entity)
                }
            }
        }
    }

    /**
     * Any failure ends the room screen through finishBridge, while a null success does nothing.
     */
    override fun onFail(errorCode: String?, errorMsg: String?) {
        HiRoomActivity.finishBridge(activity)
    }
}
