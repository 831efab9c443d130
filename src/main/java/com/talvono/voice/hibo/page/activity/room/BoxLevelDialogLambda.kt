/*
 * Opens the room's box-level dialog from the activity's current state: the room id, the entity's
 * level and the pbLevelBox bar's values go to newInstance, and the dialog is shown on the
 * activity's support fragment manager with an empty tag.
 */
package com.talvono.voice.hibo.page.activity.room

import android.widget.LinearLayout
import com.talvono.voice.hibo.entity.room.RoomCrystalEntity
import com.talvono.voice.hibo.page.dialog.room.HiRoomBoxLevelDialog

class BoxLevelDialogLambda(private val activity: HiRoomActivity, private val entity: RoomCrystalEntity) {
    fun showBoxLevelDialog(layout: LinearLayout) {
        // A null level becomes 0. Progress and max are read from pbLevelBox when the dialog opens.
        HiRoomBoxLevelDialog.newInstance(
            this@BoxLevelDialogLambda.activity.roomId,
            this@BoxLevelDialogLambda.entity.level ?: 0,
            this@BoxLevelDialogLambda.activity.binding.pbLevelBox.getProgress(),
            this@BoxLevelDialogLambda.activity.binding.pbLevelBox.getMax()
        )
            .show(activity.getSupportFragmentManager(), "")
    }
}
