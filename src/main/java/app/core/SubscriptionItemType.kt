package app.core

/**
 * The kind of subscription item the backend names in subscriptionItemType (and levelPlay's base
 * level): HVOD gives the LIGHT tier; SVOD, IPBR, PREMIUM and OBVANO_NO_ADS give PREMIUM.
 */
enum class SubscriptionItemType {
    REGISTERED,
    HVOD,
    SVOD,
    IPBR,
    PREMIUM,
    OBVANO_NO_ADS,
}
