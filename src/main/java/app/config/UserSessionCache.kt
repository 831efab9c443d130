/*
 * Clears per-session data, which here is only the call history.
 */
package app.config

object UserSessionCache {
    @JvmStatic
    fun clear() {
        CallHistory.clear()
    }
}
