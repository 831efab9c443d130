/*
 * Holds a single ToastManager per process, created lazily with a second check inside a lock on the
 * companion. It keeps a main-thread Handler, a list of pending entry-effect toast entities, and
 * fade-in, display, fade-out and pause durations in milliseconds.
 */
package app.billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.talvono.common.entity.EnterEffAniToastEntity

class ToastManager private constructor() {

    companion object {
        private var instance: ToastManager? = null

        fun getInstance(): ToastManager =
            instance ?: synchronized(this) {
                instance ?: ToastManager().also { instance = it }
            }
    }

    private val mainHandler  = Handler(Looper.getMainLooper())
    private lateinit var appContext: Context
    private val pendingToasts = mutableListOf<EnterEffAniToastEntity>()

    // ── 动画时长 ──
    private var FADE_IN_DURATION  = 500L
    private var DISPLAY_DURATION  = 2000L
    private var FADE_OUT_DURATION = 500L
    private var PAUSE_DURATION    = 1500L

    /**
     * 保存全局 Application Context
     */
    fun init(context: Context) {
        // Must run before appContext is read, since reading an unset lateinit property throws
        // UninitializedPropertyAccessException.
        appContext = context.applicationContext
    }

}
