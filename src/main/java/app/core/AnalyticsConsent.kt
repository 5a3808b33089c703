/*
 * Adds an extension that sets both Firebase consent types with a single setConsent call.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics

/** Sets Firebase's analytics-storage and ad-storage consents together. */
fun FirebaseAnalytics.setAnalyticsConsent(
    analytics: FirebaseAnalytics.ConsentStatus,
    ads: FirebaseAnalytics.ConsentStatus,
) {
    // Both statuses go in one map, so they are applied in a single update.
    setConsent(
        mapOf(
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analytics,
            FirebaseAnalytics.ConsentType.AD_STORAGE to ads,
        )
    )
}
