/*
 * Reacts to a subscription store value from a flow: anything other than null first calls
 * subscribeSelected on the fragment. For the Google store it opens Play's subscription management
 * through the market scheme and falls back to the web page when no app handles that intent; any
 * other store shows error dialog 29.
 */
package cz.obvano.subscription.ui.upsellFragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.core.AppLogger
import app.core.SubscriptionStore
import app.core.showDialog
import kotlinx.coroutines.flow.FlowCollector

class CreatedFlowCollector<T>(val fragment: UpsellFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Returning before subscribeSelected means a null emission has no effect at all.
        if (value == null) return
        UpsellFragment.subscribeSelected(fragment)
        if (value == SubscriptionStore.GOOGLE) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://store/account/subscriptions")
            )
            try {
                fragment.startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                AppLogger.d(
                    anfe
                )
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                )
            }
        } else {
            fragment.viewModel.errorDialogs.showDialog(29)
        }
    }
}
