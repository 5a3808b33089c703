/*
 * A data class wrapping one BillingUtils, so its equality and copy follow that value.
 */
package app.core

data class BillingProductManager(val billingUtils: BillingUtils)
