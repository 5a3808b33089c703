package app.core

/** Play Billing's product details callback, under the name the billing manager implements. */
typealias ProductDetailsListener = com.android.billingclient.api.ProductDetailsResponseListener
