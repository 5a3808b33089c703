/*
 * Logs a password_submit_error event to Firebase Analytics. It refreshes the shared mandatory
 * bundle and builds the event bundle from it. It then adds the scenario's analytics id, the
 * message name and the session event number, prepares the bundle and sends it.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import cz.obvano.domain.model.ParentalScenario

class PasswordErrorLogTask(
    private val analytics: FBAnalytics,
    private val scenario: ParentalScenario,
    private val messageName: String
) {

    suspend operator fun invoke() {
        // Runs before eventCount and mandatoryBundle are read, so both are read after the refresh.
        analytics.refreshMandatoryBundle(false)
        val trackingManager = analytics.trackingManager
        val eventNumberInSession = analytics.eventCount
        val mandatoryBundle = analytics.mandatoryBundle
        val bundle = AnalyticsLog.log(
            AppLogger.Default,
            "Analytics Logging event password_submit_error",
            arrayOf<Any>(),
            mandatoryBundle
        )
        bundle.putString("scenario", scenario.analyticsId)
        bundle.putString("message_name", messageName)
        BundleUtils.putEventNumber(eventNumberInSession, bundle)
        val firebaseAnalytics: FirebaseAnalytics = trackingManager.firebaseAnalytics
        BundleUtils.prepare(bundle)
        firebaseAnalytics.logEvent("password_submit_error", bundle)
    }
}
