/*
 * Writes tracking keys to the debug log under a fixed tag, optionally with a Bundle that the
 * caller fills in.
 */
package app.billing

import android.os.Bundle
import android.util.Log

/**
 * @Description: 打点
 */
object TrackingLog {
    /**
     * AnalyticsInitializer runs only on the first access to this property.
     */
    private val analytics by lazy(AnalyticsInitializer)

    @JvmStatic
    fun logKey(key: String) {
        Log.d("打点", "key :$key")
    }

    @JvmStatic
    fun logWithBundle(key: String, setKV: (Bundle) -> Unit) {
        val bundle = Bundle()
        // The caller's lambda fills the fresh Bundle before it is logged.
        setKV(bundle)
        Log.d("打点", "key :" + key + "value:" + bundle)
    }

}
