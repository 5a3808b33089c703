/*
 * Logs a pin_submit_error Firebase Analytics event after analytics has initialized. The event
 * carries the parental scenario, the message name and the session count on top of the mandatory
 * parameters.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import cz.obvano.domain.model.ParentalScenario

class PinSubmitErrorLogger(private var analytics: FBAnalytics, private var scenario: ParentalScenario, private var messageName: String) {

    suspend operator fun invoke() {
        analytics.awaitInitialization(false)
        val tracker = analytics.tracker
        val sessionCount = analytics.sessionCount
        val mandatoryBundle = analytics.mandatoryBundle
        val bundle = AnalyticsLog.logAndCopy(
            AppLogger.tree,
            "Analytics Logging event pin_submit_error",
            arrayOf<Any>(),
            mandatoryBundle
        )
        bundle.putString("scenario", scenario.trackingValue())
        bundle.putString("message_name", messageName)
        AnalyticsBundles.putSessionCount(sessionCount, bundle)
        val firebaseAnalytics: FirebaseAnalytics = tracker.firebaseAnalytics
        // Sanitizing runs after every parameter is added, so it covers them all, and it runs
        // before the event is sent.
        AnalyticsBundles.sanitize(bundle)
        firebaseAnalytics.logEvent("pin_submit_error", bundle)
    }
}
