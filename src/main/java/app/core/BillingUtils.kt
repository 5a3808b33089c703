package app.core

/**
 * The billing helper a product manager holds (BillingProductManager): the app's Play Billing wrapper,
 * BillingManager, under the name those copies use.
 */
typealias BillingUtils = BillingManager
