package cz.obvano.mine.ui.downloadedFragment

import android.widget.Toast
import app.core.NavigationEvents
import app.core.R
import app.core.SubscriptionTier
import app.core.navigateToGraphCoroutine2
import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.DownloadedMedia

/**
 * A downloaded card opens the offline player, for a premium subscription only (as on the offline
 * screen); otherwise the list says the download needs premium.
 */
suspend fun DownloadedMedia.handleCardClick(fragment: DownloadedFragment, card: MaterialCardView) {
    val viewModel = fragment.viewModel
    val tier = SubscriptionTier.fromValue(viewModel.downloadSettings.subscriptionLevel ?: SubscriptionTier.FREE.level)
    if (tier == SubscriptionTier.PREMIUM) {
        viewModel.navigateToGraphCoroutine2(NavigationEvents.Destination.OfflineVideo(this))
    } else {
        Toast.makeText(card.context, fragment.getString(R.string.downloaded_media_not_premium), Toast.LENGTH_SHORT).show()
    }
}
