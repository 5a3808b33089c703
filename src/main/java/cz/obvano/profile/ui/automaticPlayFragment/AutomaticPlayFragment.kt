/*
 * Shows three autoplay switches (next chapter, video preview, immediate playback), seeds them from
 * the view model's tracker and sends every switch change to the view model. A second observer
 * collects the debounced switch triples. When a triple differs from the tracker, it cancels any
 * pending apply job and starts a new one. On stop, each switch state is written back into the
 * tracker when the matching view model value is null.
 */
package cz.obvano.profile.ui.automaticPlayFragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.IncludeToolbarBinding
import app.core.viewBinding
import cz.obvano.profile.R
import cz.obvano.profile.databinding.FragmentAutomaticPlayBinding
import app.core.AnalyticsTracker2
import app.core.AppScreen
import app.core.BaseProfileFragment
import app.core.ResponsiveSizes
import app.core.SettingsViewModel
import app.core.StringRes
import app.core.asyncDeferred
import app.core.createViewModel
import app.core.fragmentScope
import app.core.screenContext

class AutomaticPlayFragment : BaseProfileFragment(R.layout.fragment_automatic_play) {
    override val showsToolbar = true
    private val binding by viewBinding { FragmentAutomaticPlayBinding.bind(it) }
    /**
     * The view model is created on first access; the NONE lazy mode has no locking, so the first
     * read must come from a single thread.
     */
    private val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        createViewModel(
            SettingsViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            fragmentScope(),
            null
        )
    }

    private val toolbarBinding by viewBinding { IncludeToolbarBinding.bind(it) }

    override fun setupViews() {
        setupToolbar(toolbarBinding.toolbar, StringRes.profile_detail_automatic_play, allowBackButton = true)

        // The switches are seeded before any listener is attached, so setting their checked states
        // here does not call publishToggles.
        refreshToggles()

        binding.itemSettingsAutoplayNext.toggle.setText(StringRes.settings_autoplay_next_chapter_title)
        binding.itemSettingsAutoplayNext.subtitle.setText(StringRes.settings_autoplay_next_chapter_subtitle)
        binding.itemSettingsAutoplayNext.toggle.setOnCheckedChangeListener { _, _ -> publishToggles() }

        binding.itemSettingsTrailerAutoplay.toggle.setText(StringRes.settings_autoplay_video_preview_title)
        binding.itemSettingsTrailerAutoplay.subtitle.setText(StringRes.settings_autoplay_video_preview_subtitle)
        binding.itemSettingsTrailerAutoplay.toggle.setOnCheckedChangeListener { _, _ -> publishToggles() }

        binding.itemSettingsVideoAutoplay.toggle.setText(StringRes.settings_autoplay_immediate_title)
        binding.itemSettingsVideoAutoplay.subtitle.setText(StringRes.settings_autoplay_immediate_subtitle)
        binding.itemSettingsVideoAutoplay.toggle.setOnCheckedChangeListener { _, _ -> publishToggles() }

        ResponsiveSizes.applyTabletPadding(binding.container, 2)

        AnalyticsTracker2.trackScreen(
            viewModel.analytics,
            screenContext(this),
            AppScreen.AUTOPLAY,
            "/Nastavení/Automatické přehrávání",
            "Automatické přehrávání",
            "settings_autoplay"
        )
    }

    // Hands the current toggle states (immediate, video preview, next chapter) to the view model.
    private fun publishToggles() {
        // The argument order must match the destructuring in bindObservers: track1 is compared
        // with trackStripOpen, track2 with trackEnd and track3 with trackRien.
        viewModel.onTogglesChanged(
            binding.itemSettingsVideoAutoplay.toggle.isChecked,
            binding.itemSettingsTrailerAutoplay.toggle.isChecked,
            binding.itemSettingsAutoplayNext.toggle.isChecked
        )
    }

    /**
     * The preview switch follows trackEnd, the immediate switch trackStripOpen and the
     * next-chapter switch trackRien. When this runs from the event observer, the listeners are
     * already attached, so a switch that changes state publishes the toggles again.
     */
    private fun refreshToggles() {
        binding.itemSettingsTrailerAutoplay.toggle.isChecked = viewModel.tracker.trackEnd
        binding.itemSettingsVideoAutoplay.toggle.isChecked = viewModel.tracker.trackStripOpen
        binding.itemSettingsAutoplayNext.toggle.isChecked = viewModel.tracker.trackRien
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.asyncDeferred {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a false event reloads the switches from the tracker; true events are
                // ignored.
                viewModel.eventFlow.collect { b ->
                    if (!b) refreshToggles()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.asyncDeferred {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.debouncedActions.collect { updateFlags ->
                    // Nothing is compared until the first toggles have settled.
                    val (track1, track2, track3) = updateFlags ?: return@collect
                    // For example, a tracker of (true, false, true) and a triple of (true, true,
                    // true) differ in track2, so a new apply job starts. An identical triple does
                    // nothing.
                    if (track1 != viewModel.tracker.trackStripOpen ||
                        track2 != viewModel.tracker.trackEnd ||
                        track3 != viewModel.tracker.trackRien
                    ) {
                        // Cancelling the pending job first means only the latest differing triple
                        // ends up being applied.
                        viewModel.profile?.cancel(null)
                        viewModel.profile = viewModel.stateFlow.asyncDeferred {
                            viewModel.applyFlags(track1, track2, track3)
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Each flag is copied back only while its view model value is null. If analyticsEnabled is
        // set, for example, trackEnd keeps its value whatever the preview switch shows.
        if (viewModel.analyticsEnabled == null) {
            viewModel.tracker.trackEnd = binding.itemSettingsTrailerAutoplay.toggle.isChecked
        }
        if (viewModel.adsEnabled == null) {
            viewModel.tracker.trackStripOpen = binding.itemSettingsVideoAutoplay.toggle.isChecked
        }
        if (viewModel.marketingEnabled == null) {
            viewModel.tracker.trackRien = binding.itemSettingsAutoplayNext.toggle.isChecked
        }
    }
}
