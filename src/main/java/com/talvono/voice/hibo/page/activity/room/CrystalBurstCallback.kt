package com.talvono.voice.hibo.page.activity.room

import callback.Callback

internal class CrystalBurstCallback(
    private val type: Int?,
    private val activity: HiRoomActivity
) : Callback<Int> {
    override fun onSuccess(result: Int?) {
        // Any type other than 1, including null, clears isSwitchingMic and shows the next queued
        // burst.
        if (type == null || type != 1) {
            activity.isSwitchingMic = false
            val crystalEntity = activity.crystalBurstQueue.poll()
            if (crystalEntity != null) {
                activity.showCrystalBurstBridge(crystalEntity)
            }
        } else {
            // Type 1 takes one item per callback. isSwitchingMic stays true while items remain.
            val crystalEntity = activity.crystalRoomQueue.poll()
            if (crystalEntity == null) {
                activity.isSwitchingMic = false
            } else {
                activity.isSwitchingMic = true
                activity.showCrystalRoomEntity(crystalEntity)
            }
        }
    }

    override fun onFailure(throwable: Throwable) {}
}
