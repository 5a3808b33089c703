/*
 * Sends the analytics-storage and ad-storage consent statuses to Firebase Analytics together in a
 * single setConsent call.
 */
package app.core

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** Hands the user's analytics and ad-storage consent on to Firebase Analytics. */
object Contentmagnifier {
    fun notifyAnalyticsConsent(
        context: Context,
        analytics: FirebaseAnalytics.ConsentStatus,
        adStorage: FirebaseAnalytics.ConsentStatus
    ) {
        // Both consent types go in one map, so each call states analytics and ad storage at once.
        FirebaseAnalytics.getInstance(context).setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analytics,
                FirebaseAnalytics.ConsentType.AD_STORAGE to adStorage
            )
        )
    }
}
