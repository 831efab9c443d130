/*
 * Maps an int status code to online: only 1 counts, and every other value is offline.
 */
package status

object OnlineStatusUtils {
    private const val ONLINE = 1

    @JvmStatic
    fun isOnline(status: Int): Boolean = status == ONLINE
}
