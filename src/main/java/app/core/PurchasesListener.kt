package app.core

/** Play Billing's purchase updates callback, under the name the billing manager implements. */
typealias PurchasesListener = com.android.billingclient.api.PurchasesUpdatedListener
