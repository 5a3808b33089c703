/*
 * Emits the map that the shared reference holds at call time into productDetailsChannel.
 */
package app.core

import com.android.billingclient.api.ProductDetails
import kotlin.jvm.internal.Ref

private suspend fun BillingUtils.BillingProductDetailsEmitter(
        productDetails: Ref.ObjectRef<Map<String, ProductDetails>>
) {
    productDetailsChannel.emit(productDetails.element)
}
