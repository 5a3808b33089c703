package app.core

/** The Facebook app events the app sends: registration, cart, checkout, content view and purchase. */
interface FacebookEventsApi {
    fun logCompletedRegistration()

    fun logAddToCart(contentId: String?, value: Double): Unit?

    fun logInitiatedCheckout(contentId: String?, value: Double): Unit?

    fun logContentView(contentVdmId: String)

    fun logPurchase(contentId: String?, value: Double)
}
