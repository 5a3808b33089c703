package app.core

import com.facebook.appevents.internal.AutomaticAnalyticsLogger

/** Whether the Facebook SDK logs in-app purchases by itself (set in the app's Facebook settings). */
object ImplicitPurchaseLogging {
    @JvmStatic
    fun isEnabled(): Boolean = AutomaticAnalyticsLogger.isImplicitPurchaseLoggingEnabled()
}
