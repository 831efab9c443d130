/*
 * Reads numeric and boolean settings from system properties, using the fallback when a property is
 * unset. A number that does not parse, or falls outside the inclusive range, throws
 * IllegalStateException naming the key.
 */
package app.util

object ConfigReader {
    /**
     * The Int bounds are checked as Long, so any value that passes fits in an Int.
     */
    fun readInt(key: String, fallback: Int, minimum: Int, maximum: Int): Int =
        readLong(key, fallback.toLong(), minimum.toLong(), maximum.toLong()).toInt()

    fun readLong(key: String, fallback: Long, minimum: Long, maximum: Long): Long {
        val value = SettingsStore.systemProperty(key) ?: return fallback
        val parsed = value.toLongOrNull() ?: error("Property '$key' has unrecognized value '$value'")
        if (parsed !in minimum..maximum) error("Property '$key' should be in range $minimum..$maximum, but is '$parsed'")
        return parsed
    }

    /**
     * Any text other than "true", ignoring case, reads as false.
     */
    fun readBoolean(key: String, fallback: Boolean): Boolean = SettingsStore.systemProperty(key)?.toBoolean() ?: fallback

    /**
     * A mask value of 4 replaces the minimum with 1, and 8 replaces the maximum with the type's
     * largest value. Mask 12 gives a range of 1..Int.MAX_VALUE.
     */
    fun readIntWithDefaultBounds(key: String, fallback: Int, minimum: Int, maximum: Int, mask: Int, marker: Any?): Int =
        readInt(key, fallback, if (mask and 4 != 0) 1 else minimum, if (mask and 8 != 0) Int.MAX_VALUE else maximum)

    fun readLongWithDefaultBounds(key: String, fallback: Long, minimum: Long, maximum: Long, mask: Int, marker: Any?): Long =
        readLong(key, fallback, if (mask and 4 != 0) 1 else minimum, if (mask and 8 != 0) Long.MAX_VALUE else maximum)
}
