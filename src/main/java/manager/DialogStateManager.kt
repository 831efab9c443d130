/*
 * A lazily created singleton that holds the SystemClock.elapsedRealtime value of the last
 * onDialogResume call; it is 0 until the first call, and only that method changes it.
 */
package manager

import android.os.SystemClock

class DialogStateManager private constructor() {

    var lastResumeTime = 0L
        private set

    fun onDialogResume() {
        lastResumeTime = SystemClock.elapsedRealtime()
    }

    companion object {
        private val manager by lazy { DialogStateManager() }

        @JvmStatic
        fun getInstance(): DialogStateManager = manager
    }
}
