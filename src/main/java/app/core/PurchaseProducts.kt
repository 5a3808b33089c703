package app.core

import com.android.billingclient.api.Purchase

/** The minified name of Purchase.getProducts(): the product ids the purchase bought. */
fun Purchase.a(): List<String> = products
