/*
 * A fragment counts as alive only when it has an activity, is added, and that activity is neither
 * finishing nor destroyed; null gives false.
 */
package util

import androidx.fragment.app.Fragment

object LifecycleUtil {
    @JvmStatic
    fun isAlive(fragment: Fragment?): Boolean {
        val activity = fragment?.activity ?: return false
        return fragment.isAdded && !activity.isFinishing && !activity.isDestroyed
    }
}
