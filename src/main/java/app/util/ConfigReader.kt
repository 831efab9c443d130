package app.util

object ConfigReader {
    fun a(key: String, fallback: Int, minimum: Int, maximum: Int): Int =
        b(key, fallback.toLong(), minimum.toLong(), maximum.toLong()).toInt()

    fun b(key: String, fallback: Long, minimum: Long, maximum: Long): Long {
        val value = SettingsStore.b(key) ?: return fallback
        val parsed = value.toLongOrNull() ?: error("Property '$key' has unrecognized value '$value'")
        if (parsed !in minimum..maximum) error("Property '$key' should be in range $minimum..$maximum, but is '$parsed'")
        return parsed
    }

    fun c(key: String, fallback: Boolean): Boolean = SettingsStore.b(key)?.toBoolean() ?: fallback

    fun d(key: String, fallback: Int, minimum: Int, maximum: Int, mask: Int, marker: Any?): Int =
        a(key, fallback, if (mask and 4 != 0) 1 else minimum, if (mask and 8 != 0) Int.MAX_VALUE else maximum)

    fun e(key: String, fallback: Long, minimum: Long, maximum: Long, mask: Int, marker: Any?): Long =
        b(key, fallback, if (mask and 4 != 0) 1 else minimum, if (mask and 8 != 0) Long.MAX_VALUE else maximum)
}
