/*
 * Builds and sends a Firebase purchase event. It refreshes the mandatory bundle and gets an event
 * bundle from BundleWriter.logWithBundle. It then fills in the purchase fields, stamps the event
 * count with applyIndex, normalizes the bundle and logs it as "purchase".
 */
package app.core

import android.os.Bundle
import app.core.MathUtils as CommonUtils

class LogPurchaseCoroutine(
    private val analytics: FBAnalytics,
    private val price: Double,
    private val analyticsScenarioId: String,
    private val currency: String,
    private val subscriptionPlan: String,
    private val nameFromPlan: String,
    private val transactionId: String,
) {

    suspend fun run() {
        analytics.refreshMandatoryBundle(false)
        val firebaseAnalytics = analytics.firebaseHolder.firebase
        // The count is captured before any field is added and later handed to
        // BundleUtils.applyIndex for this event.
        val logIndex = analytics.eventCount
        val bundle: Bundle = analytics.mandatoryBundle
        val eventBundle = BundleWriter.logWithBundle(
            LogForest.instance,
            "Analytics Logging event purchase",
            arrayOf<Any>(),
            bundle
        )
        eventBundle.putString("price", price.toString())
        // value holds the price rounded to an Int by roundDoubleToInt, while price keeps the full
        // Double as text. For example, 4.99 gives price "4.99".
        eventBundle.putInt("value", CommonUtils.roundDoubleToInt(price))
        eventBundle.putString("currency", currency)
        eventBundle.putString("item_id", subscriptionPlan)
        eventBundle.putString("item_name", nameFromPlan)
        eventBundle.putString("scenario", analyticsScenarioId)
        // coupon is written as a key with a null value rather than left out.
        eventBundle.putString("coupon", null)
        eventBundle.putString("payment_type", "google")
        eventBundle.putString("scenario", analyticsScenarioId)
        eventBundle.putString("transaction_id", transactionId)
        eventBundle.putInt("quantity", 1)

        BundleUtils.applyIndex(logIndex, eventBundle)

        // Normalization runs after every field is set, so it covers the whole bundle that is
        // logged.
        BundleUtils.normalize(eventBundle)
        firebaseAnalytics.logEvent("purchase", eventBundle)
    }
}
