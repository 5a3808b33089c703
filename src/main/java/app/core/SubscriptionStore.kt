package app.core

/**
 * Where a subscription was paid, as the backend names it in paymentMethod. PayPal is paid on the
 * web; a partner's store is external to the app.
 */
enum class SubscriptionStore(val beValue: String?) {
    NONE(null),
    GOOGLE("GOOGLE"),
    APPLE("APPLE"),
    PAYPAL("PAYPAL"),
    PARTNER("PARTNER");

    /** The backend value stored for this store; empty for NONE. */
    fun code(): String = beValue.orEmpty()

    companion object {
        @JvmStatic
        fun fromBeValue(value: String?): SubscriptionStore? =
            if (value == null) null else entries.firstOrNull { it.beValue == value }

        @JvmStatic
        fun isWebStore(store: SubscriptionStore): Boolean = store == PAYPAL

        @JvmStatic
        fun isWebPayment(store: SubscriptionStore): Boolean = store == PAYPAL

        @JvmStatic
        fun isExternal(store: SubscriptionStore): Boolean = store == PARTNER
    }
}
