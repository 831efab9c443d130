/*
 * Keeps, per account id, the last recorded call time in epoch milliseconds, with all access
 * synchronized. An unknown id reads as 0, and a null id shares the entry of the empty id.
 */
package app.config

object CallHistory {
    private val lastCallTimes = HashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun getLastCallTime(yxAccid: String?): Long = lastCallTimes[yxAccid.orEmpty()] ?: 0L

    @JvmStatic
    @Synchronized
    fun record(yxAccid: String?) {
        lastCallTimes[yxAccid.orEmpty()] = System.currentTimeMillis()
    }

    @JvmStatic
    @Synchronized
    fun clear() {
        lastCallTimes.clear()
    }
}
