/*
 * Logs a begin_checkout analytics event. The event bundle starts from the mandatory bundle through
 * BundleLogging.logAndCopy and gets the checkout fields. Flags are applied and the bundle is
 * finalized before it goes to Firebase Analytics.
 */
package app.core

import kotlin.math.roundToInt

suspend fun FBAnalytics.logBeginCheckout(
    amount: Double,
    currency: String,
    itemId: String,
    itemName: String,
    scenario: String
) {
    // Runs before mandatoryBundle is read below, so the event starts from refreshed values.
    refreshMandatoryBundle(false)
    val eventName = "begin_checkout"
    val bundle = BundleLogging.logAndCopy(
        DebugLog.tree,
        "Analytics Logging event begin_checkout",
        emptyArray<Any>(),
        mandatoryBundle
    )
    bundle.apply {
        putString("payment_type", "google")
        putString("scenario", scenario)
        putInt("quantity", 1)
        putString("currency", currency)
        putString("item_id", itemId)
        putString("item_name", itemName)
        putString("coupon", null)
        val revenue = amount.toString()
        putString("price", revenue)
        // Value is the rounded amount, so 4.99 becomes 5, while price keeps the text "4.99".
        putInt("value", amount.roundToInt())
    }
    BundleUtils.applyFlags(flags, bundle)
    val firebaseAnalytics = analyticsLogger.firebaseAnalytics
    BundleUtils.finalizeBundle(bundle)
    firebaseAnalytics.logEvent(eventName, bundle)
}
