/*
 * Logs a payment_failed analytics event. It refreshes the repository's mandatory bundle, builds a
 * log bundle from it and adds the payment details. It then merges the repository's analytics
 * params and sends the result through Firebase Analytics.
 */
package app.core

class PaymentFailedLogger(
    private val repository: FBAnalytics,
    private val amount: Double,
    private val scenario: String,
    private val currency: String,
    private val itemId: String,
    private val itemName: String,
    private val transactionId: String
) {
    suspend fun log() {
        // Runs first, so the mandatoryBundle read below comes after the refresh.
        repository.refreshMandatoryBundle(false)
        val repo = repository
        val analyticsInstance = repo.eventLogger
        val analyticsParam = repo.analyticsParam
        val paymentAmount = amount
        val paymentScenario = scenario
        val paramCurrency = currency
        val paramItemId = itemId
        val paramItemName = itemName
        val mandatoryBundle = repo.mandatoryBundle
        val paramTransactionId = transactionId
        val logMsg = AnalyticsLog.logAndCreateBundle(
            AppLog.tree,
            "Analytics Logging event payment_failed",
            arrayOf<Any>(),
            mandatoryBundle
        )

        logMsg.putString("price", paymentAmount.toString())
        // price keeps the full amount as text, while value holds the integer produced by
        // MathUtils.roundToInt.
        logMsg.putInt("value", MathUtils.roundToInt(paymentAmount))
        logMsg.putString("scenario", paymentScenario)
        logMsg.putString("currency", paramCurrency)
        logMsg.putString("item_id", paramItemId)
        logMsg.putString("item_name", paramItemName)
        logMsg.putString("coupon", null)
        logMsg.putString("payment_type", "google")
        logMsg.putString("scenario", paymentScenario)
        logMsg.putString("transaction_id", paramTransactionId)
        // quantity is fixed at 1 and payment_type at "google" for every event, whatever the item.
        logMsg.putInt("quantity", 1)

        // Params are merged after the payment fields, so any clashing keys are settled by
        // putParam.
        AnalyticsBundles.putParam(analyticsParam, logMsg)

        val fbA = analyticsInstance.firebaseAnalytics
        // prepare runs on the complete bundle, after params are merged and just before logEvent
        // sends it.
        AnalyticsBundles.prepare(logMsg)
        fbA.logEvent("payment_failed", logMsg)
    }
}
