/*
 * Parses the deeplink of the notification currently held by the view model and routes it.
 * Subscription and review deeplinks are handled in place. Any other result, including one for an
 * unknown link, is sent through deeplinkChannel.
 */
package app.core

import cz.obvano.domain.model.deeplink.Deeplink
import kotlinx.coroutines.launch

class CheckDeeplinkCoroutine(private val viewModel: NotificationDetailViewModel) {

    suspend fun run() {
        // Each of the three fields is read from the current state value, and becomes null when
        // that value is null.
        val parsedDeeplink = viewModel.deeplinkParser.parse(
            viewModel.notificationState.value?.deeplink,
            viewModel.notificationState.value?.vdmId,
            viewModel.notificationState.value?.drupalId
        )

        when (parsedDeeplink) {
            Deeplink.Subscription -> viewModel.handleSubscription(parsedDeeplink)
            Deeplink.Review -> {
                val ratingManager = viewModel.ratingManager
                // The flag is set before launchReview is started in the rating manager's own
                // scope.
                ratingManager.isReviewRequested.value = true
                ratingManager.scope.launch { ratingManager.launchReview() }
            }
            else -> viewModel.deeplinkChannel.send(parsedDeeplink)
        }
    }
}
