/*
 * Answers connectivity and SIM questions from system services. A missing service or null context
 * yields false or an empty string instead of throwing.
 */
package util

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

object NetworkChecker {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context, or a service that is not a ConnectivityManager, returns false before the
        // network is read.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * Only SIM_STATE_READY counts; every other SIM state gives false.
     */
    @JvmStatic
    fun hasSim(context: Context): Boolean = telephony(context)?.simState == TelephonyManager.SIM_STATE_READY

    @JvmStatic
    fun getSimCountryIso(context: Context): String = telephony(context)?.simCountryIso ?: ""

    @JvmStatic
    fun getSimOperatorName(context: Context): String = telephony(context)?.simOperatorName ?: ""

    private fun telephony(context: Context) = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}
