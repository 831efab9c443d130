/*
 * Turns a fetched game list into a game-choose dialog. The list is serialized to JSON for the
 * dialog's factory, and the dialog reports the picked game to GameChooseDialogCallback.
 */
package com.talvono.voice.hibo.page.activity.room

import com.blankj.utilcode.util.GsonUtils
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity
import com.talvono.voice.hibo.page.dialog.HiRoomGameChooseDialog
import callback.Callback

class GameListCallback(
    private val activity: HiRoomActivity,
) :
    Callback<ArrayList<HiHomeGameEntity>> {
    override fun onSuccess(result: ArrayList<HiHomeGameEntity>?) {
        // No dialog opens when isInRoomNow is true or when the list is null or empty.
        if (HiRoomActivity.isInRoomNow(activity)) return
        if (result != null && result.isNotEmpty()) {
            val json = GsonUtils.toJson(result)
            val dialog = HiRoomGameChooseDialog.newInstance(json)
                .setCallback(GameChooseDialogCallback(activity))
            dialog.show(activity.getSupportFragmentManager(), "")
        }
    }

    override fun onFailure(throwable: Throwable) {
    }
}
