/*
 * Shows a person's metadata in a bottom sheet opened through navigation. The person comes from the
 * navigation arguments and seeds a Koin-built view model, and each non-null metadata emission is
 * passed to a PersonInfoCollector while the view lives. The sheet opens expanded and closes by
 * navigating up from its cancel button. It reports SHOW to analytics at setup and HIDE on
 * dismissal, both with the same overlay data.
 */
package cz.obvano.contentDetail.ui.personMetadataBottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.AnalyticsOverlayData
import app.core.AnalyticsTracker
import app.core.BaseBottomSheetDialog
import app.core.BottomSheetLayoutListener
import app.core.OverlayEvent
import app.PersonMetadataArgs
import app.PersonMetadataSheetCallback
import app.PersonMetadataViewModel
import app.core.PersonInfoCollector
import app.core.PresentationStyle
import app.core.dpToPx
import app.screenName
import app.core.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.obvano.contentDetail.R
import cz.obvano.contentDetail.databinding.BottomSheetPersonMetadataBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class PersonMetadataBottomSheet : BaseBottomSheetDialog(), KoinComponent {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Opts the fragment into options-menu callbacks before inflating; the view is inflated
        // unattached so the dialog's container places it.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.bottom_sheet_person_metadata, container, false)
    }

    val binding by viewBinding(BottomSheetPersonMetadataBinding::bind)
    /**
     * Holds navigation arguments, not a view model; person is read from here both to build
     * metadataViewModel and to fill the title.
     */
    private val viewModel by navArgs<PersonMetadataArgs>()
    /**
     * Assigned near the end of onViewCreated and read again in onDismiss, so the HIDE event reuses
     * the screen, style and title sent with SHOW.
     */
    private lateinit var analyticsOverlayData : AnalyticsOverlayData
    private val analytics: AnalyticsTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Koin resolves this lazily on first access, passing the person from the navigation arguments
     * as its creation parameter.
     */
    private val metadataViewModel: PersonMetadataViewModel by viewModel {
        parametersOf(viewModel.person)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analytics.trackOverlay(analyticsOverlayData, OverlayEvent.HIDE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delayed task runs 50 ms later on the main thread, after postponeEnterTransition
        // below has run in this same call, so it ends that postponement.
        binding.root.postDelayed({ startPostponedEnterTransition() }, 50)
        binding.metadataSheetTitle.text = getString(R.string.person_metadata_title)
        val behavior = (dialog as BottomSheetDialog).behavior
        // With collapsed skipped, dragging down from expanded goes straight to hidden instead of
        // stopping at the peek height.
        behavior.skipCollapsed = true

        val content = binding.content
        // If the content is already laid out with no layout pending, the 600 dp peek height is set
        // at once; otherwise the behavior goes to a layout-change listener that runs when the
        // content's bounds change.
        if (content.isLaidOut && !content.isLayoutRequested) {
            behavior.peekHeight = dpToPx(600)
        } else {
            content.addOnLayoutChangeListener(BottomSheetLayoutListener(behavior))
        }
        binding.metadataCancel.setOnClickListener { findNavController().navigateUp() }
        behavior.addBottomSheetCallback(PersonMetadataSheetCallback(this))
        postponeEnterTransition()

        val person = viewModel.person
        binding.metadataTitle.text = person.title

        // Tied to the view lifecycle, so collection stops when the view is destroyed;
        // loadPersonMetadata is called before collecting starts.
        viewLifecycleOwner.lifecycleScope.launch {
            metadataViewModel.loadPersonMetadata()
            // Each loaded row list goes into the info container.
            metadataViewModel.metadata.filterNotNull().collect { PersonInfoCollector(this@PersonMetadataBottomSheet).emit(it) }
        }

        // Built after metadataTitle is set, so the tracked title is the person's title.
        analyticsOverlayData = AnalyticsOverlayData(
                screenName(),
                PresentationStyle.PULL_UP,
                binding.metadataTitle.text.toString()
        )
        analytics.trackOverlay(analyticsOverlayData, OverlayEvent.SHOW)
    }
}
