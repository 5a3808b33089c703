/*
 * Lists subscription plan kinds: registered, standard and partial tiers, then voucher and partner
 * variants. Declaration order sets each constant's ordinal.
 */
package app.core

enum class SubscriptionPlan {

    REGISTERED,

    HVOD_STANDARD,
    SVOD_STANDARD,
    IPBR_STANDARD,
    PREMIUM_STANDARD,
    OBVANO_NO_ADS_STANDARD,

    HVOD_PARTIAL,
    IPBR_PARTIAL,
    PREMIUM_PARTIAL,
    OBVANO_NO_ADS_PARTIAL,

    SVOD_PREPAID_VOUCHER,
    SVOD_DISCOUNT_VOUCHER,
    HVOD_PREPAID_VOUCHER,
    HVOD_DISCOUNT_VOUCHER,
    HVOD_PARTNER,
    SVOD_PARTNER,
    REGISTERED_PARTNER,
}
