/*
 * Fills the shared content-detail layout for a single movie or episode, building on
 * AbstractDetailFragment. bindObservers collects viewModel.videoDetail while the view is STARTED.
 * For each non-null detail it stores playId, calls bindContent, reveals the header and bottom
 * sections, removes the placeholder, and sets the play button, promo and rating state and
 * analytics. onSetupVideoDetailUI fills titles, images, the program card and the info line, and
 * starts a collector that rebuilds season tabs. The three content hooks leave this screen through
 * the nav controller.
 */
package cz.obvano.contentDetail.ui.videoDetailFragment

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.core.AppScreen
import app.core.ProceedToSortByTime2
import app.core.destinationFor
import app.core.fadeIn
import app.core.firstValue
import app.core.getSeriesSubtitle
import app.core.isNotNullOrEmpty
import app.core.loadImage
import app.core.loadImageWithFallback
import app.core.navigateSafe
import app.core.navigateWithOptions
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.EpisodeOrderingWrapper
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.VideoDetail
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Uses the generic content-detail layout, so views that do not apply to a single video are hidden
 * explicitly below.
 */
class   VideoDetailFragment: AbstractDetailFragment(R.layout.fragment_content_detail) {

    override fun onContentReady() {
        // Passes the current episode orderings and the first value of episodeOrderingState. The !!
        // throws if that first value is null.
        findNavController()
            .navigateSafe(ProceedToSortByTime2(EpisodeOrderingWrapper(viewModel.episodeOrderings.value), firstValue(viewModel.episodeOrderingState)!!), null)
    }

    override fun onContentCleared() {
        // Picks the destination from the loaded detail's type and sharedModel.origin, falling back
        // to EPISODE while no detail has been emitted yet.
        findNavController().navigateWithOptions(destinationFor(viewModel.videoDetail.value?.type ?: StripType.EPISODE, sharedModel.origin), null)
    }

    override fun onContentHidden() {
        // Navigates to the same destination as onContentCleared.
        findNavController().navigateWithOptions(destinationFor(viewModel.videoDetail.value?.type ?: StripType.EPISODE, sharedModel.origin), null)
    }

    override fun onSetupVideoDetailUI(video: VideoDetail) {
        binding.apply {
            contentTitle.text = video.title
            contentDescription.text = video.description
            // True when the user is not logged in, when upsell is enabled, or when the
            // distribution is explicitly unlocked. For example, logged in, upsell off and locked
            // gives !(true && true) || false = false, so no image is loaded. A null distribution
            // counts as not unlocked.
            val showUpgradeButton = !(viewModel.accountInfo.isLoggedIn() && !viewModel.isUpsellEnabledState.value) || video.distribution?.isLocked() == false

            if (showUpgradeButton) {
                binding.contentPresentationImage.loadImageWithFallback(
                    imageUrlBuilder.build(video.image.square, 4, 4, null),
                    binding.contentPresentationPlaceholder,
                    true
                )
            }
            // The presentation image stays visible only while playerInited is false.
            binding.contentPresentationImage.isVisible = !playerInited
            binding.contentPlayEpisode.isVisible = false
            // bindObservers sets playContent visibility again after calling bindContent.
            binding.playContent.isVisible = true
            // A null distribution or a null flag hides the download option.
            binding.contentDownloadParent.isVisible = video.distribution?.downloadToOffline ?: false
            binding.contentNotification.isVisible = false
            binding.contentRate.isVisible = false
            // Takes the value of the first label whose type is "info". With no such label, the
            // value is null and the prepremiere view is hidden.
            val episodeNumberBasedOnYear = video.additionals?.labels?.firstOrNull { it.type == "info" }?.value
            binding.contentPrepremiere.isVisible = (episodeNumberBasedOnYear != null)
            binding.contentPrepremiere.text = episodeNumberBasedOnYear

            viewModel.updateFlags(
                statePrepremiere = (episodeNumberBasedOnYear != null)
            )

            // The share action receives an empty string when there is no square image.
            setShareClickListener(
                video,
                video.image.square ?: "",
                video.title,
                video.webUrl,
            )

            val programInfo = video.showDetail

            // With no showDetail, the program card's visibility and listener are left untouched.
            if (programInfo != null) {
                binding.contentProgramCard.isVisible = true
                viewModel.updateFlags(
                    showCard2 = true
                )

                binding.showImage.loadImage(
                    video.additionals?.programImages?.landscape ?: "",
                    R.drawable.ic_image_placeholder
                )
                binding.showName.text = programInfo.title
                binding.contentProgramCard.setOnClickListener {
                    // When the content becomes visible, the current destination is popped with
                    // navigateUp before the program detail is opened, so it takes this screen's
                    // place in the back stack.
                    findNavController().navigateWithOptions(
                        onContentHidden = {},
                        onContentVisible = {
                            findNavController().navigateUp()
                            findNavController().navigate(
                                NavGraphEntryPointDirections.programDetail(
                                    programInfo.id
                                )
                            )
                        }
                    )
                }
            }

            binding.playContent.setOnClickListener {
                play()
            }

            // Movies list origin, year and duration; other content shows the series subtitle
            val infoValue: String = if (video.type != StripType.MOVIE) {
                video.getSeriesSubtitle(requireContext())
            } else {
                video.run {
                    // Missing parts are skipped and an empty list yields an empty string. For
                    // example, origin [CZ, SK], year 2020 and videoLength 5400 give "CZ, SK • 2020
                    // • " followed by the duration string for 90 minutes. inWholeMinutes
                    // truncates, so 5459 seconds still gives 90.
                    buildList<Any?> {
                        val origin = additionals?.origin?.joinToString(separator = ", ")
                        if (origin.isNotNullOrEmpty()) add(origin)
                        additionals?.year?.let { add(it) }
                        additionals?.videoLength?.let { add(getString(R.string.content_detail_movie_duration_m2, it.toLong().seconds.inWholeMinutes)) }
                    }.joinToString(" • ")
                }
            }

            binding.contentInfo.text = infoValue

            // Collection stops when the view drops below STARTED and restarts when it returns.
            // Every seasons emission reuses the video captured by this call.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.seasons.collect { _seasons ->
                        setupSeasonsAndTabs(
                            _seasons,
                            video.celebrities,
                            video.type,
                            video.bonuses.isNotEmpty(),
                            video.type == StripType.MOVIE
                        )
                    }
                }
            }
        }
    }

    override fun bindObservers() {
        super.bindObservers()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are ignored, so the placeholder stays until a detail arrives.
                viewModel.videoDetail.collect { detail ->
                    if (detail != null) {
                        viewModel.currentUrl = detail.playId
                        bindContent(detail)

                        // Header
                        binding.headerLayout.fadeIn()

                        // Remove the placeholder
                        binding.root.removeView(binding.placeholderLayout.root)

                        // Make container visible
                        binding.contentTabBar.fadeIn()
                        binding.bottomContent.fadeIn()

                        // Play button only for locked content while the player is not started
                        binding.playContent.isVisible = ((viewModel.isPlaybackAllowed() || !viewModel.accountInfo.isLoggedIn())
                                && !playerInited && firstValue(viewModel.isPlaying) != true
                                && detail.distribution?.isLocked() == true)

                        // The promo label's presence is passed along with the detail flags.
                        setDisabilityFlags(detail.flags, detail.hasPromoLabel())
                        setRatingState(detail.myRating)
                        binding.promoContent.isVisible = detail.hasPromoLabel()
                        binding.promoContent.text = detail.getPromoLabelValue()

                        // analytics event
                        if (detail.type == StripType.MOVIE) {
                            // The movie path is "/filmy/" followed by the title.
                            viewModel.analytics.trackPlayback(
                                findNavController(),
                                AppScreen.MOVIE_DETAIL,
                                "/filmy/" + detail.title,
                                detail.title,
                                "movie",
                                detail
                            )
                            viewModel.adConfig.setContentTitle(detail.title)
                        } else {
                            // The episode path combines the program title and the episode title
                            // under "/seriály/".
                            viewModel.analytics.trackPlayback(
                                findNavController(),
                                AppScreen.EPISODE_DETAIL,
                                "/seriály/" + detail.additionals?.programTitle + "/" + detail.title,
                                detail.title,
                                "detail",
                                detail
                            )
                            // Both branches give the ad configuration the same content title.
                            viewModel.adConfig.setContentTitle(detail.title)

                        }
                    }
                }
            }
        }
    }
}
