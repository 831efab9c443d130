/*
 * Top-level shortcuts that pass each argument unchanged to ConfigReader or SettingsStore and
 * return the result; this file applies no bounds, mask or marker logic itself.
 */
package app.util

fun defaultInt(): Int = SettingsStore.availableProcessors()

fun getIntOrDefault(requested: String, fallback: Int, minimum: Int, maximum: Int): Int =
    ConfigReader.readInt(requested, fallback, minimum, maximum)

fun getLongOrDefault(requested: String, fallback: Long, minimum: Long, maximum: Long): Long =
    ConfigReader.readLong(requested, fallback, minimum, maximum)

/**
 * The result is whatever systemProperty returns, including null.
 */
fun getString(key: String): String? = SettingsStore.systemProperty(key)

fun getBoolean(key: String, fallback: Boolean): Boolean =
    ConfigReader.readBoolean(key, fallback)

fun getIntOrDefaultFor(key: String, fallback: Int, minimum: Int, maximum: Int, mask: Int, marker: Any?): Int =
    ConfigReader.readIntWithDefaultBounds(key, fallback, minimum, maximum, mask, marker)

fun getLongOrDefaultFor(key: String, fallback: Long, minimum: Long, maximum: Long, mask: Int, marker: Any?): Long =
    ConfigReader.readLongWithDefaultBounds(key, fallback, minimum, maximum, mask, marker)
