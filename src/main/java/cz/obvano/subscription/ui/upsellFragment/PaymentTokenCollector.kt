/*
 * Starts a payment from a purchase token. It opens the wait dialog, starts the view model's timer,
 * logs a shortened form of the token and hands the full token to sendPayment. Null and blank
 * tokens are dropped before any of this happens.
 */
package cz.obvano.subscription.ui.upsellFragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PaymentTokenCollector<T>(private val fragment: UpsellFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value == null) return
        value as String
        if (value.isBlank()) return
        fragment.findNavController().navigate(
            R.id.open_wait_dialog,
            Bundle(),
            null,
            null
        )
        val viewModel = fragment.viewModel
        // launch returns at once, so the timer runs in billingScope while this method goes on, and
        // sendPayment is not delayed.
        viewModel.billingScope.launch { viewModel.startTimer() }
        fragment.viewModel.analytics.trackUser(
            bundleOf(
                "time" to ZonedDateTime.now().toString(),
                "method" to "paymentTokenCollect",
                "message" to buildString {
                    // Only the first and last ten characters are logged, and a token shorter than
                    // twenty characters has the two parts overlapping: a 12-character token shares
                    // 8 characters between them.
                    append("token ")
                    append(value.take(10))
                    append("...")
                    append(value.takeLast(10))
                }
            )
        )
        fragment.viewModel.sendPayment(value)
    }
}
