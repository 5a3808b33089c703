package app.core

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class PurchaseWithPriceMapper : suspend (Map<String, ProductDetails>, Purchase?) -> PurchaseWithPrice? {

    override suspend fun invoke(prices: Map<String, ProductDetails>, purchase: Purchase?): PurchaseWithPrice? {
        var purchaseWithPrice: PurchaseWithPrice? = null
        if (purchase != null) {
            // Only the first element of purchase.products is used. A null purchase, no element, or an
            // id absent from prices all yield null.
            val skuId = purchase.products.firstOrNull() as String?
            if (skuId != null) {
                val product = prices[skuId] ?: return null
                purchaseWithPrice = PurchaseWithPrice(
                    product,
                    BundleBuilder.listOf(purchase),
                    Pair(ProductPriceUtils.priceOf(product), ProductPriceUtils.currencyOf(product))
                )
            }
        }
        return purchaseWithPrice
    }
}
