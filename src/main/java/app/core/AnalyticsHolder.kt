/*
 * Holds a FirebaseAnalytics instance to pass around as one object.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsHolder(val analytics: FirebaseAnalytics)
