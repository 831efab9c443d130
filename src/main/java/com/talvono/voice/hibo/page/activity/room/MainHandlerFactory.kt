/*
 * Each call returns a new Handler bound to the main looper, for posting work to the UI thread.
 */
package com.talvono.voice.hibo.page.activity.room

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
