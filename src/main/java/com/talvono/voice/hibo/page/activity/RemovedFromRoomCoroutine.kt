package com.talvono.voice.hibo.page.activity

import event.EventBus
import com.talvono.voice.hibo.R

// Tells the user they were removed from the room and notifies the room screens
fun HiMainActivity.notifyRemovedFromRoom() {

        // The toast comes first, then the destroy check is posted before the kicked-out event.
        HiMainActivity.showToastOf(
            this,
            getString(R.string.you_were_removed_from_the_room),
        )
        EventBus.post("VPT_CHECK_NEED_DESTROY_ROOM_ACTIVYT", true)
        EventBus.post("KICKED_OUT_OF_ROOM", true)

}
