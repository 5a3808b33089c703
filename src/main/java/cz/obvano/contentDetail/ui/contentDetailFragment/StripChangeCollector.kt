/*
 * Handles each strip change, which is a pair of content detail and first-load flag. It requires a
 * current profile with a user id and a fragment that is at least STARTED. It then points the
 * player's ThePrima analytics collector at the new item and swaps in a fresh Recombee collector on
 * the player view's queue. It may also crossfade to the player. A null pair, detail, profile or
 * user id ends handling early.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.lifecycle.Lifecycle
import com.evnorix.ottplayer.MediaProvider
import cz.obvano.core.player.ThePrimaAnalyticsCollector
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.StripType
import app.core.SectionMapping
import kotlinx.coroutines.flow.FlowCollector
import com.evnorix.ottplayer.recombee.RecombeeAnalyticsCollector
import cz.obvano.core.player.RecombeeCollector

internal class StripChangeCollector(
    private val fragment: AbstractDetailFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        onStripChanged(value as Pair<IContentDetail?, Boolean>?)
    }

    private suspend fun onStripChanged(strip: Pair<IContentDetail?, Boolean>?) {
        strip ?: return
        val contentDetail = strip.first ?: return
        val firstLoad = strip.second
        val user = fragment.viewModel.repositories.currentProfile.fetch()
        user ?: return
        val userId = user.userId ?: return
        // Checked after the suspending profile fetch, because the lifecycle may have changed while
        // it ran.
        if (!fragment.getLifecycle().currentState.isAtLeast(Lifecycle.State.STARTED)) return

        // Only the first ThePrima collector is updated. When none is present, the three
        // assignments below are all skipped.
        val collector = fragment.findPlayerFragment()?.analyticsCollectors?.firstOrNull {
            it is ThePrimaAnalyticsCollector
        }
        (collector as? ThePrimaAnalyticsCollector)?.stripItem = contentDetail
        (collector as? ThePrimaAnalyticsCollector)?.apply {
            // pageFlags are copied only while unset, so a value set earlier survives later strip
            // changes.
            if (pageFlags == null) {
                pageFlags = fragment.pageFlags.value
            }
        }
        (collector as? ThePrimaAnalyticsCollector)?.let { it.playSource = fragment.playOrigin.playSource }
        // Unmapped section names are reported to Recombee as they are
        val content: String? = when {
            // A mapped section name gives null, so only unmapped names reach the Recombee
            // properties.
            SectionMapping.sectionsByName.containsKey(fragment.playOrigin.sectionName).not() -> fragment.playOrigin.sectionName
            else -> null
        }
        // Nothing is queued when the player fragment or its view is null, and the Recombee
        // collector then stays unchanged.
        fragment.findPlayerFragment()?.view?.post {
            // Rechecked because the posted block runs later, when the fragment may already be
            // stopped.
            if (fragment.getLifecycle().currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Existing Recombee collectors are dropped first. The one added next then carries
                // this detail's duration, user id and section.
                fragment.findPlayerFragment()?.analyticsCollectors?.removeAll {
                    it is RecombeeAnalyticsCollector
                }
                fragment.findPlayerFragment()?.analyticsCollectors?.add(object : RecombeeCollector() {
                    override fun getProperties(provider: MediaProvider) = RecombeeAnalyticsCollector.Properties(
                        contentDetail.duration.toString(),
                        userId,
                        content,
                    )
                })
            }
        }

        // Both crossfade checks require a non-series item, a load that is not the first, autoplay
        // enabled and playback not yet allowed. This one covers items without a distribution.
        if (contentDetail.type != StripType.SERIES && !firstLoad && contentDetail.distribution == null &&
            fragment.viewModel.playerSettings.isAutoplayEnabled() && !fragment.viewModel.isPlaybackAllowed()
        ) {
            fragment.crossfadeToPlayer()
        }

        // Here a distribution with isLocked true crossfades, while false does not. The two
        // conditions exclude each other, so at most one crossfade runs.
        if (contentDetail.type != StripType.SERIES && !firstLoad && contentDetail.distribution?.isLocked == true &&
            fragment.viewModel.playerSettings.isAutoplayEnabled() && !fragment.viewModel.isPlaybackAllowed()
        ) {
            fragment.crossfadeToPlayer()
        }
    }
}
