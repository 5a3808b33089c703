/*
 * Renders the detail screen for a show on top of AbstractDetailFragment, which calls the
 * overridden hooks and supplies viewModel, sharedModel and binding. bindObservers collects
 * viewModel.showDetail while the view is at least STARTED. For each non-null detail it reveals the
 * content views, removes the loading layout, and sets up seasons, rating and analytics.
 * onSetupShowDetailUI fills the title, image, share, promo and a meta line, then starts collectors
 * for episodes and for the play items that drive the play-episode button. The navigation hooks
 * leave either for an episode-ordering screen or, replacing this destination, for a strip list.
 */
package cz.obvano.contentDetail.ui.showDetailFragment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import cz.obvano.contentDetail.R
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.EpisodeOrderingWrapper
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.launch
import app.core.EpisodeOrderingDirections
import app.core.LocaleHelper
import app.core.StripDirections
import app.core.TrackingScreen
import app.core.currentValue
import app.core.loadImage
import app.core.navigateAndReplace
import app.core.navigateSafe
import app.core.onREveil
import kotlin.math.round
import kotlin.time.Duration.Companion.seconds

class ShowDetailFragment :
    AbstractDetailFragment(R.layout.fragment_content_detail) {
    /**
     * Opens the episode-ordering screen only when episodeOrdering has a current value; that value
     * is passed as the selected ordering, together with all of episodeOrderings wrapped in
     * EpisodeOrderingWrapper.
     */
    override fun onContentReady() {
        viewModel.episodeOrdering.currentValue()?.let {
            findNavController().navigateSafe(
                EpisodeOrderingDirections(
                    EpisodeOrderingWrapper(viewModel.episodeOrderings.value),
                    it
                ),
                null
            )
        }
    }

    /**
     * Goes to the strip list for the detail's strip type, falling back to SERIES while videoDetail
     * is still null, and passes on the shared model's navigation source.
     */
    override fun onContentCleared() {
        findNavController().navigateAndReplace(
            StripDirections.toStripList(
                viewModel.videoDetail.value?.stripType ?: StripType.SERIES,
                sharedModel.navigationSource
            ),
            null
        )
    }

    /**
     * Performs the same navigation as onContentCleared.
     */
    override fun onContentHidden() {
        findNavController().navigateAndReplace(
            StripDirections.toStripList(
                viewModel.videoDetail.value?.stripType ?: StripType.SERIES,
                sharedModel.navigationSource
            ),
            null
        )
    }

    /**
     * Calls super first so the base observers are registered before this collector; the collector
     * runs in the view lifecycle scope and ends when the view is destroyed.
     */
    override fun bindObservers() {
        super.bindObservers()

        // show the loaded detail
        this.viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts on return, so a value seen again
            // after resume re-runs all the binding below.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showDetail
                    .collect { detailVideo ->
                        // filter empty
                        detailVideo ?: return@collect

                        // A received detail clears any earlier error state before the content is
                        // bound.
                        viewModel.errorState = null

                        bindContent(detailVideo)

                        binding.contentTabBar.onREveil()
                        binding.bottomContent.onREveil()
                        binding.headerLayout.onREveil()
                        // Android's removeView does nothing when the view is no longer a child, so
                        // later emissions leave the tree unchanged here.
                        binding.root.removeView(binding.loadingLayout.root)
                        // play button only when there is a video, the player is not set up yet and it is not hidden
                        binding.playContent.visibility =
                            if (if (viewModel.isPlaybackEnabled()) detailVideo.mainVideo != null && !isPlayerFragmentInited &&
                                    viewModel.playContentHidden.currentValue() != true
                                else detailVideo.mainVideo != null && !isPlayerFragmentInited &&
                                    !viewModel.playbackRestrictions.isActive() &&
                                    viewModel.playContentHidden.currentValue() != true
                            ) View.VISIBLE else View.GONE
                        // The expression above shows play only with a main video, no player yet
                        // and playContentHidden not true; when playback is disabled,
                        // playbackRestrictions must also be inactive.
                        binding.upsellParent.visibility = View.GONE

                        // bind episodes/clips
                        setupSeasonsAndTabs(detailVideo.seasons, IContentDetail.hasPromo(detailVideo))

                        setRatingState(detailVideo.rating)

                        // The tracked path is the fixed prefix plus the title, so shows with equal
                        // titles share a path.
                        viewModel.analytics.trackScreen(
                            findNavController(),
                            TrackingScreen.SHOW_DETAIL,
                            "/seriály/" + detailVideo.title,
                            detailVideo.title,
                            "series",
                            detailVideo
                        )
                        // Runs on every emission, including those repeated after the view
                        // restarts.
                        viewModel.contentHistory.add(detailVideo.title)
                    }
            }
        }
    }

    /**
     * Fills the views from the show and launches three collectors in the view lifecycle scope;
     * each call launches a new set.
     */
    override fun onSetupShowDetailUI(show: ShowDetail) {
        with(binding) {
            tvTitle.text = show.title
            tvDescription.text = show.description

            // Headers
            contentPresentationImage.loadImage(
                imageUrlBuilder.buildImageUrl(show.images.mainImageUrl(), 4, 4, null),
                contentPresentationPlaceholder,
                true
            )
            // Notification and rating controls are hidden for shows.
            contentNotification.visibility = View.GONE
            contentRate.visibility = View.GONE

            // Share
            setupShare(show, show.images.mainImageUrl().orEmpty(), show.title, show.url)

            // Buttons
            playContent.visibility = View.VISIBLE
            // The promo text is set even when the button is gone.
            promoContent.visibility = if (IContentDetail.hasPromo(show)) View.VISIBLE else View.GONE
            promoContent.text = IContentDetail.promoText(show)
            seasonButton.setOnClickListener { openPopup(show) }

            // Meta line: show count, episode count, duration and genres
            val info = ArrayList<String?>()
            // Plurals resolve against LocaleHelper.locale rather than the context's default
            // locale.
            val resources = LocaleHelper.localizedResources(requireContext(), LocaleHelper.locale)
            // Counts are truncated by toInt and added only when positive; a null additionals, a
            // null count or zero adds nothing. For example, episodeCount 12 gives the
            // episode_count plural for 12.
            show.additionals?.showCount?.toInt()?.takeIf { it > 0 }?.let {
                info.add(resources.getQuantityString(R.plurals.show_count, it, it))
            }
            show.additionals?.episodeCount?.toInt()?.takeIf { it > 0 }?.let {
                info.add(resources.getQuantityString(R.plurals.episode_count, it, it))
            }

            val totalDuration = show.totalDuration
            if (totalDuration != null && show.playableDuration != null) {
                // Durations are in seconds and rounded to whole minutes; for example,
                // totalDuration 5400 and playableDuration 2700 give 90 and 45.
                val minutesTotal = round(totalDuration.seconds.inWholeSeconds / 60f)
                val minutesPlayable = round(show.playableDuration!!.seconds.inWholeSeconds / 60f)
                // Both must be positive; equal minutes use the single-duration string, otherwise
                // both are shown, so 90 and 45 select content_detail_info_duration2.
                if (minutesTotal > 0 && minutesPlayable > 0) {
                    info.add(if (minutesTotal == minutesPlayable) getString(R.string.content_detail_movie_duration_m2, minutesPlayable.toInt())
                        else getString(R.string.content_detail_info_duration2, minutesTotal.toInt(), minutesPlayable.toInt()))
                }
            }

            // All genres form one comma-separated entry.
            if (show.genres.isNotEmpty()) {
                info.add(show.genres.joinToString(separator = ", ") { it })
            }
            // Entries are joined with a bullet, nulls are dropped, and with no entries the text is
            // empty.
            metaInfo.text = info.filterNotNull().joinToString(separator = " • ")

            // collect episodes
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each episode list is bound with the show's strips and strip type; the
                    // related flag is true only when relatedCount is positive.
                    viewModel.episodes
                        .collect { episodeItems ->
                            bindEpisodes(
                                episodeItems,
                                show.strips,
                                show.stripType,
                                show.relatedCount > 0,
                                false
                            )
                        }
                }
            }

            // wait for PlayItem, then show button
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.playItem
                        .collect { item ->
                            if (item != null) {
                                // Only a non-null item shows the button; a null emission leaves it
                                // as it was.
                                binding.contentPlayEpisode.visibility = View.VISIBLE
                                bindPlayButton(item)
                            }
                        }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.alternatePlayItem
                        .collect { item ->
                            if (item != null) {
                                // Shares the same button as playItem, so whichever flow last emits
                                // a non-null item sets the click target.
                                binding.contentPlayEpisode.visibility = View.VISIBLE
                                bindPlayButton(item)
                            }
                        }
                }
            }
        }
    }

    /**
     * Sets the label and routes clicks to viewModel.launchPlayItem with the captured item,
     * replacing any earlier listener.
     */
    private fun bindPlayButton(playItem: StripItem) = with(binding) {
        contentPlayEpisode.text = getString(R.string.content_detail_play)
        contentPlayEpisode.setOnClickListener {
            viewModel.launchPlayItem(playItem)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
