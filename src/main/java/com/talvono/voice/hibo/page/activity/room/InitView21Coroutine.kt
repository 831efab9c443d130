/*
 * Waits 150 ms, then runs InitView21Lambda on the main dispatcher, which calls onTimerTick.
 */
package com.talvono.voice.hibo.page.activity.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class InitView21Coroutine(val activity: HiRoomActivity) {
    suspend fun run() {
        delay(150)
        withContext(Dispatchers.Main) {
            InitView21Lambda(activity).run()
        }
    }
}
