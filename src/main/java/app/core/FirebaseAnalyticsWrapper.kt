/*
 * Holds a nullable FirebaseAnalytics instance and declares no behavior of its own.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsWrapper(val analytics: FirebaseAnalytics?) {
}
