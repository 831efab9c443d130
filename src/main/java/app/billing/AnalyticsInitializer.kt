/*
 * Supplies the FirebaseAnalytics instance for the application context as a no-argument function,
 * so it can serve as a lazy initializer.
 */
package app.billing

import com.talvono.library.app.LibApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsInitializer : () -> FirebaseAnalytics {
    override fun invoke(): FirebaseAnalytics = FirebaseAnalytics.getInstance(LibApp.getContext())
}
