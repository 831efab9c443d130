/*
 * Converts bytes to megabytes of 1024 × 1024 in floating point, so 1572864 becomes 1.5.
 */
package tools

object SizeUtils {
    @JvmStatic
    fun toMb(bytes: Long): Double = bytes / 1024.0 / 1024.0
}
