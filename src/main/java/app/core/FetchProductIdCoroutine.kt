/*
 * Fetches product ids for this app's package name from the checkout repository and passes them to
 * billing's product-details query, or reports a billing fetch error when the call fails.
 */
package app.core

import app.core.ApiResult as AuthState

suspend fun SplashViewModel.fetchProductId() {
    val productId = context.packageName
    checkoutService.repository.getProductIds("", productId).let { result ->
        if (result.status is AuthState.ApiResultSuccess) {
            // A null id list becomes an empty one here, so the query still runs.
            billing.productDetailsQuery.queryProductDetails(result.data.orEmpty())
        } else {
            billing.handleFetchError()
        }
    }
}
