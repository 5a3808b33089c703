/*
 * Renders a video-quality settings screen with three streaming rows and two download rows, and
 * locks rows according to the subscription level stored in the view model's qualityPrefs.
 * updateQualityOptions rebuilds every row from those prefs in a fixed order: reset, label and wire
 * clicks, highlight the stored choice, then lock. Row clicks and the upsell button report to the
 * view model. bindObservers redraws whenever updateFlag emits true. When levelChanges brings
 * levels that differ from the stored ones, it cancels the view model's qualityJob and replaces it
 * with a new call to qualityUpdateContinuation.
 */
package cz.obvano.profile.ui.videoQualityFragment

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.IncludeToolbarBinding
import cz.obvano.profile.R
import cz.obvano.profile.databinding.FragmentVideoQualityBinding
import app.core.AppScreen
import app.core.BaseProfileFragment
import common.QualityRowBinding
import app.core.ResponsiveSizes
import app.core.SubscriptionTier
import common.VideoQuality
import app.core.VideoQualityViewModel
import app.core.applyWindowInsetsListener
import common.screenSource
import app.core.viewBinding

class VideoQualityFragment : BaseProfileFragment(R.layout.fragment_video_quality) {

    override val showToolbar = true

    private val binding by viewBinding(FragmentVideoQualityBinding::bind)

    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)

    /**
     * Draws the rows before wiring the upsell button and sizing. It reads viewModel even though
     * that property is declared further down, which works because Koin's delegate resolves it
     * lazily on first access.
     */
    override fun setupViews() {
        setupToolbar(toolbarBinding.toolbar, R.string.profile_detail_video_quality, true)

        updateQualityOptions()

        binding.videoQualityBtn.setOnClickListener { viewModel.onUpsellClicked() }

        ResponsiveSizes.applyTabletPadding(binding.container, 2)
        ResponsiveSizes.applyTabletWidth(binding.videoQualityBtn, 1)

        // Captures the layout's margin once, so each insets callback adds the inset to the
        // original value. For example, 16 px plus a 48 px bar gives 64 px on every pass, not 112
        // px on the second. If the params are not MarginLayoutParams, the base is 0, while the
        // callback below casts without a check.
        val videoQualityBtnBottomMargin =
            (binding.videoQualityBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        applyWindowInsetsListener(binding.container) { insets ->
            (binding.videoQualityBtn.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    bottomMargin = videoQualityBtnBottomMargin + insets.bottom
                    // Reassigning layoutParams makes the button request a new layout with the
                    // changed margin.
                    binding.videoQualityBtn.layoutParams = this
                }
        }

        // Fires on each setupViews call, so a screen view is recorded each time the view is set
        // up.
        viewModel.analytics.trackScreenView(
            screenSource(),
            screen = AppScreen.VIDEO_QUALITY,
            screenPath = "/Nastavení/Video",
            screenTitle = "Kvalita videí",
            section = "settings_video"
        )
    }

    val viewModel: VideoQualityViewModel by viewModel()

    override fun bindObservers() {
        // Both collectors use viewLifecycleOwner and repeatOnLifecycle(STARTED). Collection
        // therefore runs only while the view is at least started, is cancelled when it stops, and
        // restarts on return, so binding is only touched while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.updateFlag.collect {
                    // False emissions are ignored, and a true emission redraws every row from the
                    // current prefs.
                    if (it) {
                        updateQualityOptions()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emission is destructured into three components through componentN. The
                // levels can be null, as the safe call on streamingLevel shows, and null never
                // equals a stored level, so a null counts as a change.
                viewModel.levelChanges.collect { (streamingLevel, cellularLevel, downloadLevel) ->
                    val currentStreamingLevel = viewModel.qualityPrefs.getStreamingQualityLevel()
                    val currentCellularLevel = viewModel.qualityPrefs.getCellularQualityLevel()
                    val currentDownloadLevel = viewModel.qualityPrefs.getDownloadQualityLevel()

                    // Only act when at least one level differs from the stored one
                    if (streamingLevel != currentStreamingLevel || cellularLevel != currentCellularLevel || downloadLevel != currentDownloadLevel) {
                        // Maps the streaming level to a label passed to trackError: 1 gives "SD",
                        // 2 "HD", 3 "UHD", and any other value an empty string. A null streaming
                        // level skips the call.
                        streamingLevel?.let {
                            when (it) {
                                1 -> "SD"
                                2 -> "HD"
                                3 -> "UHD"
                                else -> ""
                            }.apply {
                                viewModel.analytics.trackError(this)
                            }
                        }
                        // Cancelling first means a rapid second change stops the first
                        // continuation, leaving only the latest levels in flight in qualityJob.
                        viewModel.qualityJob?.cancel()
                        viewModel.qualityJob = viewModel.scope.launch {
                            viewModel.qualityUpdateContinuation(
                                downloadLevel,
                                streamingLevel,
                                cellularLevel
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns a row into a locked one: level badge shown, right-side check hidden, lock icon,
     * secondary title colour and no click handling. Any icon tint already set by tintQualityRows
     * stays on the new lock image.
     */
    private fun disableQualityRow(qualityRow: QualityRowBinding) {
        qualityRow.videoQualityLevel.visibility = View.VISIBLE
        qualityRow.rightDrawable.visibility = View.GONE

        qualityRow.icon.setImageResource(R.drawable.ic_video_lock_gray_24)
        qualityRow.title.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.secondary_text_color
            )
        )

        qualityRow.root.apply {
            setOnClickListener(null)
            // Needed because View.setOnClickListener makes a view clickable even when given null,
            // so clearing the listener alone would leave the row clickable.
            isClickable = false
        }
    }

    /**
     * The first row is the selected one and the vararg rows are its siblings in the same group.
     * The selected row's icon and check are tinted by tier: FREE's level gives
     * subscription_level_1, LIGHT's level 2, PREMIUM's level 3, and any other level falls back to
     * 1. Siblings lose the check and get the primary text colour.
     */
    private fun tintQualityRows(
        subLevel: Int,
        userLevelQualityRow: QualityRowBinding,
        vararg notUserLevelQualityRows: QualityRowBinding
    ) {
        userLevelQualityRow.rightDrawable.visibility = View.VISIBLE

        userLevelQualityRow.icon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(), when {
                    subLevel == SubscriptionTier.FREE.level() -> R.color.subscription_level_1
                    subLevel == SubscriptionTier.LIGHT.level() -> R.color.subscription_level_2
                    subLevel == SubscriptionTier.PREMIUM.level() -> R.color.subscription_level_3
                    else -> R.color.subscription_level_1
                }
            )
        )

        userLevelQualityRow.rightDrawable.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(), when {
                    subLevel == SubscriptionTier.FREE.level() -> R.color.subscription_level_1
                    subLevel == SubscriptionTier.LIGHT.level() -> R.color.subscription_level_2
                    subLevel == SubscriptionTier.PREMIUM.level() -> R.color.subscription_level_3
                    else -> R.color.subscription_level_1
                }
            )
        )

        notUserLevelQualityRows.forEach {
            it.rightDrawable.visibility = View.GONE
            it.icon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary_text_color
                )
            )
        }
    }

    /**
     * Undoes only the badge and title colour left by disableQualityRow. updateQualityOptions
     * restores the icon and click listener itself, and setting the listener again also makes the
     * row clickable again.
     */
    private fun resetQualityRows(vararg qualityRows: QualityRowBinding) {
        qualityRows.forEach {
            it.videoQualityLevel.visibility = View.GONE
            it.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text_color))
        }
    }

    /**
     * Lock steps run last so they override the icons and click listeners set earlier in this
     * method. For a level below PREMIUM's but not below LIGHT's, streaming stays tinted, the
     * upsell text is shown, and streaming max plus both download rows are locked, leaving
     * streaming low and high selectable.
     */
    private fun updateQualityOptions() {
        // Obtain the user's current subscription level:
        val userCurrentSubscription = viewModel.qualityPrefs.getSubscriptionLevel()

        resetQualityRows(
            binding.videoQualityDownloadLow,
            binding.videoQualityDownloadHigh,
            binding.videoQualityStreamingLow,
            binding.videoQualityStreamingHigh,
            binding.videoQualityStreamingMax
        )

        // Set up Download rows ---------------------------------------------------------
        binding.videoQualityDownloadLow.icon.setImageResource(R.drawable.ic_resolution_sd_white_24)
        binding.videoQualityDownloadHigh.icon.setImageResource(R.drawable.ic_resolution_hd_white_24)

        binding.videoQualityDownloadLow.title.text = getString(R.string.settings_video_quality_standard)
        binding.videoQualityDownloadHigh.title.text = getString(R.string.settings_video_quality_high)
        binding.videoQualityDownloadLow.videoQualityLevel.text = getString(R.string.level_three)
        binding.videoQualityDownloadHigh.videoQualityLevel.text = getString(R.string.level_three)

        binding.videoQualityDownloadLow.root.setOnClickListener {
            viewModel.onDownloadQualitySelected(VideoQuality.LOW.level())
        }

        binding.videoQualityDownloadHigh.root.setOnClickListener {
            viewModel.onDownloadQualitySelected(VideoQuality.MEDIUM.level())
        }

        // ------------------------------------------------------------------------------

        binding.videoQualityStreamingLow.icon.setImageResource(R.drawable.ic_resolution_sd_white_24)
        binding.videoQualityStreamingHigh.icon.setImageResource(R.drawable.ic_resolution_hd_white_24)
        binding.videoQualityStreamingMax.icon.setImageResource(R.drawable.ic_resolution_uhd_white_24)

        binding.videoQualityStreamingLow.title.text = getString(R.string.settings_video_quality_standard)
        binding.videoQualityStreamingHigh.title.text = getString(R.string.settings_video_quality_high)
        binding.videoQualityStreamingMax.title.text = getString(R.string.settings_video_quality_max)
        binding.videoQualityStreamingHigh.videoQualityLevel.text = getString(R.string.level_two)
        binding.videoQualityStreamingMax.videoQualityLevel.text = getString(R.string.level_three)

        binding.videoQualityStreamingLow.root.setOnClickListener {
            viewModel.onStreamingQualitySelected(VideoQuality.LOW.level())
        }

        binding.videoQualityStreamingHigh.root.setOnClickListener {
            viewModel.onStreamingQualitySelected(VideoQuality.MEDIUM.level())
        }

        binding.videoQualityStreamingMax.root.setOnClickListener {
            viewModel.onStreamingQualitySelected(VideoQuality.HIGH.level())
        }

        // Button to "Upgrade account" -------------------------------------------------
        binding.videoQualityBtn.isVisible = userCurrentSubscription != SubscriptionTier.PREMIUM.level()

        // The upsell text appears only for levels in the inclusive range from FREE's to LIGHT's.
        // Levels outside that range get an empty label on a visible button.
        binding.videoQualityBtn.text = if (
            userCurrentSubscription <= SubscriptionTier.LIGHT.level() &&
            SubscriptionTier.FREE.level() <= userCurrentSubscription
        ) {
            getString(R.string.settings_video_quality_upsell_btn_one)
        } else {
            ""
        }
        // -----------------------------------------------------------------------------

        if (userCurrentSubscription == SubscriptionTier.PREMIUM.level()) {
            when (viewModel.qualityPrefs.getDownloadQualityLevel()) {
                VideoQuality.LOW.level() -> tintQualityRows(
                    userCurrentSubscription,
                    binding.videoQualityDownloadLow,
                    binding.videoQualityDownloadHigh
                )
                VideoQuality.MEDIUM.level() -> tintQualityRows(
                    userCurrentSubscription,
                    binding.videoQualityDownloadHigh,
                    binding.videoQualityDownloadLow
                )
            }
        }

        // A stored streaming level matching none of the three qualities leaves every streaming row
        // untinted and without a check.
        when (viewModel.qualityPrefs.getStreamingQualityLevel()) {
            VideoQuality.LOW.level() -> tintQualityRows(
                userCurrentSubscription,
                binding.videoQualityStreamingLow,
                binding.videoQualityStreamingHigh,
                binding.videoQualityStreamingMax
            )
            VideoQuality.MEDIUM.level() -> tintQualityRows(
                userCurrentSubscription,
                binding.videoQualityStreamingHigh,
                binding.videoQualityStreamingMax,
                binding.videoQualityStreamingLow
            )
            VideoQuality.HIGH.level() -> tintQualityRows(
                userCurrentSubscription,
                binding.videoQualityStreamingMax,
                binding.videoQualityStreamingLow,
                binding.videoQualityStreamingHigh
            )
        }

        // Lock the rows that the current subscription does not include.
        if (userCurrentSubscription < SubscriptionTier.PREMIUM.level()) {
            disableQualityRow(binding.videoQualityStreamingMax)

            disableQualityRow(binding.videoQualityDownloadHigh)

            // Disable low download quality as well...
            disableQualityRow(binding.videoQualityDownloadLow)
        }

        // Levels below LIGHT's also lock streaming high, so only streaming low stays selectable.
        if (userCurrentSubscription < SubscriptionTier.LIGHT.level()) {
            disableQualityRow(binding.videoQualityStreamingHigh)
        }
    }
}
