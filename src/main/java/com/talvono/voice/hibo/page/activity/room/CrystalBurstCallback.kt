package com.talvono.voice.hibo.page.activity.room

import callback.Callback

internal class CrystalBurstCallback(
    private val type: Int?,
    private val activity: HiRoomActivity
) : Callback<Int> {
    override fun onSuccess(result: Int?) {
        // Any type other than 1, including null, clears isCrystalShowing and shows the next queued
        // burst.
        if (type == null || type != 1) {
            activity.isCrystalShowing = false
            val crystalEntity = activity.crystalBurstQueue.poll()
            if (crystalEntity != null) {
                activity.showCrystalBurst(crystalEntity)
            }
        } else {
            // Type 1 takes one item per callback. isCrystalShowing stays true while items remain.
            val crystalEntity = activity.crystalRoomQueue.poll()
            if (crystalEntity == null) {
                activity.isCrystalShowing = false
            } else {
                activity.isCrystalShowing = true
                activity.showCrystalRoomEntity(crystalEntity)
            }
        }
    }

    override fun onFailure(throwable: Throwable) {}
}
