/*
 * Shows one channel's TV program guide in a bottom sheet dialog that opens fully expanded, with a
 * day label, previous and next day buttons and a date picker. The view model is built from the
 * channel and program IDs in the navigation arguments. onViewCreated starts one coroutine per view
 * model flow: one switches between the progress, error and list views, one fills the program and
 * channel lists, one sets the date label, and one scrolls the program list. Taps in the lists
 * start view model work on the io dispatcher and are reported to analytics with the overlay data
 * that onViewCreated builds last.
 */
package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.core.AnalyticsOverlayData
import app.core.AnalyticsTracker
import app.core.BaseBottomSheetDialog
import app.GenericViewState
import app.core.OverlayEvent
import app.core.PresentationStyle
import app.core.ProgramListAdapter
import app.core.TvProgramAdapter
import app.TvProgramBottomSheetArgs
import app.TvProgramSheetCallback
import app.core.TvProgramViewModel
import app.core.dpToPx
import app.overlayIdOf
import app.setupHorizontalPushEffect
import app.core.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import cz.obvano.domain.model.StripType
import cz.obvano.liveBroadcast.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class TvProgramBottomSheet : BaseBottomSheetDialog(), KoinComponent {

    val binding by viewBinding(TvProgramBottomSheetBinder)
    private val args by navArgs<TvProgramBottomSheetArgs>()

    private val analytics: AnalyticsTracker by inject()

    val viewModel: TvProgramViewModel by viewModel { parametersOf(args.channelId, args.programId) }
    /**
     * Set only at the end of onViewCreated, but onDismiss and every list callback read it, so any
     * of them running before that point throws UninitializedPropertyAccessException.
     */
    private lateinit var analyticsOverlayData: AnalyticsOverlayData

    /**
     * A single scroller is reused for every scroll request, with its target position overwritten
     * each time before it is started.
     */
    private val layoutManager: NoSnapLayoutManager by lazy { NoSnapLayoutManager(requireContext()) }
    /**
     * Lazy, so the adapter is attached to tvProgramRv and the push effect is installed on first
     * access, which is the first emission of tvProgramState. Of the four callbacks, the third
     * ignores its argument and the other three each launch view model work on the io dispatcher
     * and record an interaction event named by a feature string.
     */
    val programAdapter by lazy {
        TvProgramAdapter(
            { item ->
                viewModel.viewModelScope.launch(viewModel.dispatchers.io) { viewModel.expandProgram(item) }
                analytics.trackOverlay(analyticsOverlayData, OverlayEvent.INTERACTION, featureName = requireContext().getString(R.string.live_feature_name_expand))
            },
            { showMore ->
                viewModel.viewModelScope.launch(viewModel.dispatchers.io) { viewModel.showMore(showMore) }
                analytics.trackOverlay(analyticsOverlayData, OverlayEvent.INTERACTION, featureName = requireContext().getString(R.string.live_feature_name_show_more))
            },
            { _ -> },
            { videoNid, broadcastStart, imageUrl, playSource ->
                viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                    viewModel.playContent(
                        videoNid,
                        StripType.EPISODE,
                        broadcastStart,
                        "TODO playSource",
                        imageUrl,
                        playSource
                    )
                }
                analytics.trackOverlay(analyticsOverlayData, OverlayEvent.INTERACTION, featureName = requireContext().getString(R.string.live_feature_name_play))
            }

        ).also {
            binding.tvProgramRv.adapter = it
            binding.tvProgramRv.setupHorizontalPushEffect()
        }
    }
    /**
     * Built the same way as programAdapter and first reached from the same collector, but choosing
     * a channel sends no analytics event.
     */
    val channelAdapter by lazy {
        ProgramListAdapter(
            onChannelSelected = { channel ->
                viewModel.viewModelScope.launch(viewModel.dispatchers.io) { viewModel.selectChannel(channel) }
            },
            isFullInfo = true
        ).also {
            binding.channelRv.adapter = it
            binding.channelRv.setupHorizontalPushEffect()
        }
    }

    /**
     * The layout is inflated without attaching it to the container; the binding property later
     * reads its children through TvProgramBottomSheetBinder.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        return inflater.inflate(
            R.layout.bottom_sheet_tv_program,
            container,
            false
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the SHOW event sent at the end of onViewCreated.
        analytics.trackOverlay(analyticsOverlayData, OverlayEvent.HIDE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.postDelayed({ binding.root.requestLayout() }, 50)
        binding.tvProgramTitle.text = getString(R.string.live_epg)
        val behavior = (dialog as BottomSheetDialog).behavior
        // With skipCollapsed set, dragging down from the expanded state goes straight to hidden
        // rather than stopping at the peek height.
        behavior.skipCollapsed = true
        // The peek height is set only after content has been laid out, as 800 dp converted to
        // pixels.
        binding.content.doOnLayout { behavior.peekHeight = dpToPx(800) }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.tvProgramCancel.setOnClickListener { dismiss() }
        behavior.addBottomSheetCallback(TvProgramSheetCallback(this))

        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed. collect suspends until its flow ends, which is why every flow gets its own
        // launch.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.popupViewState.collect { viewState ->
                binding.progress.isVisible = viewState is GenericViewState.Loading
                // Exactly one of the three views is shown for Loading, Error or Content, and any
                // other state hides all three.
                binding.programNotFound.isVisible = viewState is GenericViewState.Error
                binding.rvParent.isVisible = viewState is GenericViewState.Content
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tvProgramState.collect { state ->
                programAdapter.submitList(state.programs)
                channelAdapter.submitList(state.channels)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pickerState.collect { state ->
                binding.tvProgramDate.text = state.dateLabel
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.scrollPosition.collect { position ->
                layoutManager.targetPosition = position
                binding.tvProgramRv.layoutManager?.startSmoothScroll(layoutManager)
            }
        }

        // Unlike the list callbacks, the day buttons call the view model directly on the main
        // thread.
        binding.tvProgramDayBefore.setOnClickListener { viewModel.selectPreviousDay() }
        binding.tvProgramDayAfter.setOnClickListener { viewModel.selectNextDay() }
        binding.tvProgramDate.setOnClickListener {
            // The picker hands its selection to DateSelectedListener as epoch milliseconds, and
            // the listener reads them as a UTC date.
            MaterialDatePicker.Builder.datePicker().build().apply {
                addOnPositiveButtonClickListener(DateSelectedListener(this@TvProgramBottomSheet))
            }.show(childFragmentManager, null)
        }

        // overlayName comes from the title text set earlier in this method, so this must stay
        // after that assignment.
        analyticsOverlayData = AnalyticsOverlayData(
            overlayId = overlayIdOf(this),
            presentationStyle = PresentationStyle.PULL_UP,
            overlayName = binding.tvProgramTitle.text.toString()
        )

        analytics.trackOverlay(analyticsOverlayData, OverlayEvent.SHOW)
    }
}
