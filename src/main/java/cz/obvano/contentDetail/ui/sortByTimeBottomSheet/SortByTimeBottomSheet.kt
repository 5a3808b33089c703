/*
 * Shows an episode-ordering picker in a bottom sheet opened through navigation. The available
 * orderings and the current sort items come from the navigation arguments and feed an
 * EpisodeOrderingAdapter. Picks go to a SortByTimeSelectionHandler, which holds this fragment and
 * can reach analytics through tracker. The sheet opens expanded and closes by navigating up from
 * cancel. It reports SHOW at setup and HIDE on dismissal with the same overlay data.
 */
package cz.obvano.contentDetail.ui.sortByTimeBottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.AnalyticsOverlayData
import app.core.AnalyticsTracker
import app.core.BaseBottomSheetDialog
import app.core.EpisodeOrderingAdapter
import app.core.OverlayEvent
import app.core.PresentationStyle
import app.core.SheetStateCallback
import app.SortByTimeArgs
import app.SortByTimeLayoutListener
import app.core.SortByTimeSelectionHandler
import app.core.dpToPx
import app.screenName
import app.core.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.obvano.contentDetail.R
import cz.obvano.contentDetail.databinding.BottomSheetContentSortByTimeBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SortByTimeBottomSheet : BaseBottomSheetDialog(), KoinComponent {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.bottom_sheet_content_sort_by_time, container, false)
    }

    val binding by viewBinding(BottomSheetContentSortByTimeBinding::bind)
    /**
     * Navigation arguments: orderings configures the adapter and sort.items is the list that gets
     * shown.
     */
    private val viewModel by navArgs<SortByTimeArgs>()
    private lateinit var analyticsOverlayData: AnalyticsOverlayData
    private val analytics: AnalyticsTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /** The selection handler tracks the pick through this. */
    val tracker: AnalyticsTracker
        get() = analytics

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reads analyticsOverlayData set in onViewCreated, so HIDE carries the same screen, style
        // and title as SHOW.
        analytics.trackOverlay(analyticsOverlayData, OverlayEvent.HIDE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ends the enter transition 50 ms after the view is created.
        binding.root.postDelayed({ startPostponedEnterTransition() }, 50)
        val behavior = (dialog as BottomSheetDialog).behavior

        val content = binding.content
        // If the content is already laid out with nothing pending, the 600 dp peek height is set
        // now; otherwise a layout-change listener gets the behavior and runs when the content's
        // bounds change.
        if (content.isLaidOut && !content.isLayoutRequested) {
            behavior.peekHeight = dpToPx(600)
        } else {
            content.addOnLayoutChangeListener(SortByTimeLayoutListener(behavior))
        }

        binding.sortByTimeCancel.setOnClickListener { findNavController().navigateUp() }
        // Sheet state changes go to a callback that holds this fragment.
        behavior.addBottomSheetCallback(SheetStateCallback(this))

        // The adapter gets the full set of orderings up front, while the rows arrive later through
        // submitList.
        val adapter = EpisodeOrderingAdapter(viewModel.orderings,
                SortByTimeSelectionHandler(this))
        with(binding.sortByTimeRv) {
            // Fixed size tells the list its own size does not depend on its items, and nested
            // scrolling lets it scroll inside the sheet.
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            this.adapter = adapter
        }

        (dialog as BottomSheetDialog).behavior.skipCollapsed = true
        adapter.submitList(viewModel.sort.items)
        binding.sortByTimeTitle.text = getString(R.string.sorting_title)
        // Created after the title text is set on the line above, so the tracked title is the
        // sorting title string.
        analyticsOverlayData = AnalyticsOverlayData(
            screenName(),
            PresentationStyle.PULL_UP,
            binding.sortByTimeTitle.text.toString(),
        )
        analytics.trackOverlay(analyticsOverlayData, OverlayEvent.SHOW)
    }
}
