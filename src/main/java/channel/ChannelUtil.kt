/*
 * Reads the distribution channel from the CHANNEL meta-data entry in the app manifest. It falls
 * back to "google" when the context is null, the entry is absent, or the package lookup fails.
 * isGooglePlayChannel is true exactly when that name, or the fallback, equals "google".
 */
package channel

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtil {
    private const val DEFAULT_CHANNEL = "google"

    @JvmStatic
    fun getChannel(context: Context?): String {
        if (context == null) return DEFAULT_CHANNEL
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.getString("CHANNEL") ?: DEFAULT_CHANNEL
        } catch (e: PackageManager.NameNotFoundException) {
            DEFAULT_CHANNEL
        }
    }

    @JvmStatic
    fun isGooglePlayChannel(context: Context?): Boolean = getChannel(context) == DEFAULT_CHANNEL
}
