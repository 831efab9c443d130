/*
 * Handles the result of creating a PK game. A non-null entity is serialized to JSON with GsonUtils
 * and shown in a HiRoomPkNowDialog, but only while isInRoomNow is false.
 */
package com.talvono.voice.hibo.page.activity.room

import android.view.View
import callback.Callback
import com.blankj.utilcode.util.GsonUtils
import com.talvono.voice.hibo.entity.HiCreatePkGameEntity
import com.talvono.voice.hibo.page.dialog.HiRoomPkNowDialog

internal class PkGameCreateCallback(private val activity: HiRoomActivity) : Callback<HiCreatePkGameEntity> {
    override fun onSuccess(entity: HiCreatePkGameEntity?) {
        // A null result shows nothing.
        if (entity == null) return
        // The dialog receives the entity as a JSON string, not as the object.
        val s: String = GsonUtils.toJson(entity)
        if (!activity.isInRoomNow) {
            HiRoomPkNowDialog.newInstance(s).show(activity.getSupportFragmentManager(), "")
        }
    }

    override fun onFailure(throwable: Throwable) {
        // Clears the PK info and hides rlPkMini only when roomInfo exists.
        if (activity.roomInfo != null) {
            if (activity.roomInfo != null) {
                activity.roomInfo?.setRoomPkVO(null)
            }
            activity.binding.rlPkMini.setVisibility(View.GONE)
        }
    }
}
