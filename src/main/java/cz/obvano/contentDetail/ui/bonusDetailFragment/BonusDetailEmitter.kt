/*
 * Applies each emitted bonus detail to the owning fragment. The fragment binds it to its views,
 * reveals the tab bar, bottom area and header, and drops the loading view. It then sets
 * accessibility flags and autoplay, decides whether the play button shows, reports playback to
 * analytics and publishes the title. Null emissions change nothing.
 */
package cz.obvano.contentDetail.ui.bonusDetailFragment

import android.view.View
import app.core.AppScreen
import app.core.ByteEscaper
import kotlinx.coroutines.flow.FlowCollector
import app.core.fadeIn
import app.core.getFirstValue
import cz.obvano.domain.model.BonusDetail
import cz.obvano.domain.model.IContentDetail.IContentDetailUtils
import cz.obvano.domain.model.StripType

class BonusDetailEmitter(private val fragment: BonusDetailFragment) : FlowCollector<BonusDetail?> {
    override suspend fun emit(value: BonusDetail?) {
        // A null emission leaves the loading view in place until a non-null detail arrives.
        value?.let { content ->
            fragment.viewModel.currentUrl = content.playId
            fadeIn(fragment.binding.contentTabBar)
            fadeIn(fragment.binding.bottomContent)
            // Content is bound before the header fades in and the loading view is removed.
            fragment.bindContent(content)
            fadeIn(fragment.binding.headerLayout)
            fragment.binding.root.removeView(fragment.binding.contentLoading.root)
            fragment.setDisabilityFlags(content.flags, IContentDetailUtils.hasPromoLabel(content))
            fragment.ottPlayerFragment?.setAutoPlayEnabled(true)
            val playContent = fragment.binding.playContent
            val isPlaybackAllowed = fragment.viewModel.isPlaybackAllowed()
            // Hidden for logged-in users who may not play; otherwise hidden once the upsell was skipped or is required
            val visible = if (isPlaybackAllowed) {
                // Example: playback allowed, upsell not skipped, and isUpsellRequired gives null.
                // The `!= true` test passes, so the button is visible.
                if (!fragment.upsellSkipped && getFirstValue(fragment.viewModel.isUpsellRequired) != true) {
                    true
                } else {
                    false
                }
            } else if (fragment.viewModel.userSession.isLoggedIn()) {
                false
            } else {
                // Logged-out users get the same test as the playback-allowed branch.
                if (!fragment.upsellSkipped && getFirstValue(fragment.viewModel.isUpsellRequired) != true) {
                    true
                } else {
                    false
                }
            }
            playContent.visibility = if (visible) View.VISIBLE else View.GONE
            val analyticsTracker = fragment.viewModel.analyticsTracker
            val navController = ByteEscaper.findNavController(fragment)
            // Any other strip type falls back to SHOW_DETAIL.
            val screen = when (content.type) {
                StripType.EPISODE -> AppScreen.SHOW_DETAIL
                StripType.MOVIE -> AppScreen.MOVIE_DETAIL
                StripType.BONUS -> AppScreen.BONUS_DETAIL
                else -> AppScreen.SHOW_DETAIL
            }
            val title = content.title
            // The path prefix is fixed whatever the screen is. A title "Trailer" gives
            // "bonus/Trailer".
            val path = "bonus/" + content.title
            analyticsTracker.trackPlayback(navController, screen, path, title, "bonus", content)
            fragment.viewModel.titleHolder.title = content.title
        }
    }
}
