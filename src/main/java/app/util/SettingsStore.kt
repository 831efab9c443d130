package app.util

object SettingsStore {
    fun a(): Int = Runtime.getRuntime().availableProcessors()

    fun b(key: String): String? = try {
        System.getProperty(key)
    } catch (e: SecurityException) {
        null
    }
}
