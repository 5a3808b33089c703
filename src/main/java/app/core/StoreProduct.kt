package app.core

/** A store product with its offers and prices: Play Billing's ProductDetails. */
typealias StoreProduct = com.android.billingclient.api.ProductDetails
