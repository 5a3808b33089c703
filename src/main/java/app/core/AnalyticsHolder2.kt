/*
 * Exposes a nullable AppPreferences tracker, constructed together with a FirebaseAnalytics
 * instance.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsHolder2(
    val tracker: AppPreferences?,
    analytics: FirebaseAnalytics
)
