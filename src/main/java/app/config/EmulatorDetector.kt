/*
 * Decides whether the app runs in an emulator by substring-matching Android Build fields (PRODUCT,
 * MANUFACTURER, BRAND, DEVICE, MODEL, HARDWARE) against fixed markers. One lazily created instance
 * is shared, and isEmulator rereads the fields on every call without keeping any state.
 */
package app.config

import android.os.Build

/**
 * 模拟器检测工具类
 *
 * 通过检测设备特征来判断是否在模拟器中运行
 */
class EmulatorDetector private constructor() {

    companion object {
        /**
         * The SYNCHRONIZED lazy builds the instance once under a lock, so concurrent first callers
         * all receive the same object.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EmulatorDetector() }

        /**
         * JvmStatic adds a static getInstance() getter on the class, so Java callers can reach it
         * directly.
         */
        @JvmStatic
        val instance: EmulatorDetector by instanceLazy
    }

    /**
     * 检查是否运行在模拟器中
     *
     * @return true 如果检测到模拟器，false 否则
     */
    fun isEmulator(): Boolean {
        // looksLikeEmulator starts false and only ever turns true, so a single substring match in any
        // checked Build field makes the result true.
        return try {
            var looksLikeEmulator = false

            // Matches are case-sensitive substrings, so a PRODUCT of sdk_gphone_x86 hits this
            // check, but a value spelled Nox would not match nox.
            if (Build.PRODUCT.contains("sdk")) looksLikeEmulator = true
            if (Build.PRODUCT.contains("google_sdk")) looksLikeEmulator = true
            if (Build.PRODUCT.contains("Droid4X")) looksLikeEmulator = true
            if (Build.PRODUCT.contains("nox")) looksLikeEmulator = true
            if (Build.PRODUCT.contains("vbox86p")) looksLikeEmulator = true

            if (Build.MANUFACTURER.contains("Genymotion")) looksLikeEmulator = true
            if (Build.MANUFACTURER.contains("Andy")) looksLikeEmulator = true
            if (Build.MANUFACTURER.contains("nox")) looksLikeEmulator = true
            if (Build.MANUFACTURER.contains("TiantianVM")) looksLikeEmulator = true

            if (Build.BRAND.contains("generic")) looksLikeEmulator = true
            if (Build.BRAND.contains("generic_x86")) looksLikeEmulator = true
            if (Build.BRAND.contains("TTVM")) looksLikeEmulator = true
            if (Build.BRAND.contains("Andy")) looksLikeEmulator = true

            if (Build.DEVICE.contains("generic")) looksLikeEmulator = true
            if (Build.DEVICE.contains("generic_x86")) looksLikeEmulator = true
            if (Build.DEVICE.contains("TTVM")) looksLikeEmulator = true
            if (Build.DEVICE.contains("Andy")) looksLikeEmulator = true
            if (Build.DEVICE.contains("nox")) looksLikeEmulator = true
            if (Build.DEVICE.contains("vbox86p")) looksLikeEmulator = true

            if (Build.MODEL.contains("sdk")) looksLikeEmulator = true
            if (Build.MODEL.contains("google_sdk")) looksLikeEmulator = true
            if (Build.MODEL.contains("Droid4X")) looksLikeEmulator = true
            if (Build.MODEL.contains("nox")) looksLikeEmulator = true
            if (Build.MODEL.contains("vbox86p")) looksLikeEmulator = true

            // HARDWARE is checked for vbox86 without the trailing p, so a value of vbox86p also
            // matches here.
            if (Build.HARDWARE.contains("vbox86")) looksLikeEmulator = true
            if (Build.HARDWARE.contains("nox")) looksLikeEmulator = true
            if (Build.HARDWARE.contains("ttVM_x86")) looksLikeEmulator = true

            // Every check runs, even after an earlier match, before this flag is returned.
            looksLikeEmulator
        } catch (e: Exception) {
            false
        }
    }
}
