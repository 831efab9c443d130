/*
 * Sets the JVM default locale and, given an activity, writes that locale into the configuration of
 * both its resources and the application's resources.
 */
package locale

import android.app.Activity
import android.content.res.Configuration
import java.util.Locale

object LocaleSwitcher {
    @JvmStatic
    fun switchLocale(activity: Activity?, language: String, country: String) {
        val locale = Locale(language, country)
        Locale.setDefault(locale)
        // Without an activity only the default locale changes.
        if (activity == null) return
        for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
