/*
 * Opens the in-room rank screen for the current room id when the rank layout is clicked; the
 * clicked view is not used.
 */
package com.talvono.voice.hibo.page.activity.room

import android.widget.LinearLayout
import com.talvono.voice.hibo.page.activity.HiInsideTheRoomRankActivity

class RankLayoutClickListener(
    private val activity: HiRoomActivity,
) : (LinearLayout) -> Unit {
    override fun invoke(it: LinearLayout) {
        HiInsideTheRoomRankActivity.launch(activity, HiRoomActivity.getRoomId(activity))
    }
}
