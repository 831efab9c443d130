/*
 * Calls the activity's onTimerTick; InitView21Coroutine runs it on the main thread.
 */
package com.talvono.voice.hibo.page.activity.room

class InitView21Lambda(private val activity: HiRoomActivity) {
    fun run() {
        this@InitView21Lambda.activity.onTimerTick()
    }
}
