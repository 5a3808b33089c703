/*
 * Sends registration, content view, cart, checkout and purchase events to an app event logger,
 * tagging each as product content, with the given content id where one is passed. Cart and
 * checkout events carry the value together with a CZK currency parameter. Purchases pass the
 * amount as a BigDecimal with a CZK Currency, through a crash guard.
 */
package app.core

import android.content.Context
import androidx.core.os.bundleOf
import java.math.BigDecimal
import java.util.Currency

internal class FacebookEventLogger(
    context: Context
) : FacebookEventsApi {

    private var eventLogger: AppEventLogger = AppEventLogger(context)

    override fun logCompletedRegistration() {
        eventLogger.impl.logEvent(bundleOf("fb_content_type" to "product"), "fb_mobile_complete_registration")
    }

    /**
     * Always returns Unit, despite the nullable return type.
     */
    override fun logAddToCart(contentId: String?, value: Double): Unit? {
        eventLogger.impl.logEvent(
            "fb_mobile_add_to_cart",
            value,
            bundleOf("fb_content_type" to "product", "fb_content_id" to contentId, "fb_currency" to "CZK")
        )
        return Unit
    }

    override fun logInitiatedCheckout(contentId: String?, value: Double): Unit? {
        eventLogger.impl.logEvent(
            "fb_mobile_initiated_checkout",
            value,
            bundleOf("fb_content_type" to "product", "fb_content_id" to contentId, "fb_currency" to "CZK")
        )
        return Unit
    }

    override fun logContentView(contentVdmId: String) {
        eventLogger.impl.logEvent(
            bundleOf("fb_content_type" to "product", "fb_content_id" to contentVdmId),
            "fb_mobile_content_view"
        )
    }

    override fun logPurchase(contentId: String?, value: Double) {
        val logger = eventLogger
        val amount = BigDecimal.valueOf(value)
        val currency = Currency.getInstance("CZK")
        val parameters = bundleOf("fb_content_type" to "product", "fb_content_id" to contentId)
        val impl = logger.impl
        // When the guard marks impl as crashing, the purchase is dropped without notice; otherwise
        // any Throwable from logging goes to handleThrowable instead of reaching the caller.
        if (!CrashShield.isObjectCrashing(impl)) {
            try {
                // Enabled implicit purchase logging only triggers a warning; the purchase is still
                // logged.
                if (ImplicitPurchaseLogging.isEnabled()) {
                    LogHelper.warn(
                        EventLoggerImpl.TAG,
                        "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events"
                    )
                }
                impl.logPurchase(amount, currency, parameters, false)
            } catch (error: Throwable) {
                CrashShield.handleThrowable(impl, error)
            }
        }
    }
}
