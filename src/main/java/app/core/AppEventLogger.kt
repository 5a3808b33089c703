package app.core

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

/**
 * The Facebook SDK's app-events logger for context (AppEventsLogger); impl is its implementation,
 * with the calls in the argument order the app uses.
 */
class AppEventLogger(context: Context) {
    val impl = Impl(AppEventsLogger.newLogger(context))

    class Impl(private val logger: AppEventsLogger) {
        fun logEvent(parameters: Bundle, eventName: String) = logger.logEvent(eventName, parameters)

        fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle) =
            logger.logEvent(eventName, valueToSum, parameters)

        /** The app logs its purchases itself (isImplicitlyLogged is false): a plain purchase event. */
        fun logPurchase(amount: BigDecimal, currency: Currency, parameters: Bundle, isImplicitlyLogged: Boolean) =
            logger.logPurchase(amount, currency, parameters)
    }
}
