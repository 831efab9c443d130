/*
 * Updates the activity's seats and refreshes guild info on every run, then fills missing
 * RoomConfig values.
 */
package com.talvono.voice.hibo.page.activity.room

import app.room.RoomConfig
import app.billing.ProxyQuery

class LoadDataLambda(private val activity: HiRoomActivity) {
    fun run() {
        activity.onSeatsUpdated()
        ProxyQuery.getInstance().refreshGuildInfo()
        // Each query runs only when its RoomConfig value is null or empty.
        if (RoomConfig.getInstance().pkDurations.isNullOrEmpty()) {
            ProxyQuery.getInstance().queryGameDomains()
        }
        if (RoomConfig.getInstance().ludoJoinFee.isNullOrEmpty()) {
            ProxyQuery.getInstance().queryLudoConfig()
        }
    }
}
