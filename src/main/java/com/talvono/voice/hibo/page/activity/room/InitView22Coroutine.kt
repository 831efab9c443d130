/*
 * Waits 150 ms, then runs InitView22Lambda on the main dispatcher to request an Agora token.
 */
package com.talvono.voice.hibo.page.activity.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class InitView22Coroutine(val activity: HiRoomActivity) {
    suspend fun run() {
        delay(150)
        withContext(Dispatchers.Main) {
            InitView22Lambda(activity).run()
        }
    }
}
