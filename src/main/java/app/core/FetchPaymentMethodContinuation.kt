/*
 * Stores the first emitted subscription's payment method, or null if none arrives.
 */
package app.core

import kotlinx.coroutines.flow.firstOrNull

suspend fun UpsellViewModel.fetchPaymentMethod() {
    mCurrentPaymentMethod.value =
        mSubscriptionSource.observeSubscription().firstOrNull()?.currentSubscription?.paymentMethod
}
