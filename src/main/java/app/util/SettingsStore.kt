/*
 * Reports the CPU count and reads system properties, giving null when a security manager forbids
 * the read.
 */
package app.util

object SettingsStore {
    fun availableProcessors(): Int = Runtime.getRuntime().availableProcessors()

    fun systemProperty(key: String): String? = try {
        System.getProperty(key)
    } catch (e: SecurityException) {
        null
    }
}
