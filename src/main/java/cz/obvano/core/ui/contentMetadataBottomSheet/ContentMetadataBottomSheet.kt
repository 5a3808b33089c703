/*
 * Shows a bottom sheet with details of one content item taken from navigation arguments: a heading
 * chosen by strip type, the title and up to three flag labels. onViewCreated sets up the sheet
 * behaviour and wires the cancel button to pop the back stack. It then starts observing sheet
 * state through a Koin view model built from the same metadata and records a SHOW overlay event.
 * onDismiss records the matching HIDE event, reusing the overlay data that onViewCreated stored.
 */
package cz.obvano.core.ui.contentMetadataBottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.obvano.core.databinding.BottomSheetContentMetadataBinding
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.core.Analytics
import app.core.AnalyticsAction
import app.core.AnalyticsOverlayData
import app.core.AnalyticsType
import app.core.BaseBottomSheetDialog
import app.core.BottomSheetLayoutListener
import app.core.ContentMetadataArgs
import app.core.ContentMetadataBottomSheetCallback
import app.core.ContentMetadataViewModel
import app.core.R
import app.core.analyticsScreen
import app.core.dpToPx
import app.core.observeSheetState
import app.core.viewBinding

class ContentMetadataBottomSheet : BaseBottomSheetDialog(), KoinComponent {

    /**
     * The metadata in these arguments fills the views and is also the construction parameter of
     * koinViewModel.
     */
    private val viewModel by navArgs<ContentMetadataArgs>()
    private val analytics: Analytics by inject()
    /**
     * Assigned at the end of onViewCreated and read again in onDismiss, so SHOW and HIDE carry the
     * same screen, type and title.
     */
    private lateinit var analyticsOverlayData: AnalyticsOverlayData
    private val binding: BottomSheetContentMetadataBinding by viewBinding(BottomSheetContentMetadataBinding::bind)

    private val koinViewModel: ContentMetadataViewModel by viewModel { parametersOf(viewModel.metadata) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.bottom_sheet_content_metadata, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analytics.trackOverlay(analyticsOverlayData, AnalyticsAction.HIDE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs from the view's message queue 50 ms later instead of immediately, then raises the
        // root above its siblings.
        binding.root.postDelayed({
            binding.root.bringToFront()
        }, 50L)

        // Any strip type other than these three leaves the heading empty.
        binding.metadataSheetTitle.text = when (viewModel.metadata.stripType) {
            StripType.EPISODE -> getString(R.string.content_metadata_episode_title)
            StripType.SERIES -> getString(R.string.content_metadata_serial_title)
            StripType.MOVIE -> getString(R.string.content_metadata_movie_title)
            else -> ""
        }

        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.apply {
            // Collapsed is skipped, so dragging down hides the sheet instead of stopping at the
            // collapsed height.
            skipCollapsed = true
            // Peek height is set at once only when content is already laid out with no layout
            // pending; otherwise BottomSheetLayoutListener receives the behaviour and is triggered
            // by the content's next layout change.
            if (binding.content.isLaidOut && !binding.content.isLayoutRequested) {
                peekHeight = 600.dpToPx()
            } else {
                binding.content.addOnLayoutChangeListener(BottomSheetLayoutListener(this))
            }
        }

        binding.metadataCancel.setOnClickListener { findNavController().popBackStack() }

        behavior.addBottomSheetCallback(ContentMetadataBottomSheetCallback(this))
        postponeEnterTransition()

        binding.metadataTitle.text = viewModel.metadata.title

        viewLifecycleOwner.lifecycleScope.launch {
            observeSheetState(koinViewModel)
        }

        // Flag keys: 1 audio description, 2 text description, 3 parental PIN
        viewModel.metadata.flags?.run {
            // Each label shows only if some flag has its key, with text from the first match. For
            // example, flags with keys 1 and 3 show the audio and PIN labels and hide the text
            // one. An empty list hides all three.
            binding.metadataAudioDesc.isVisible = any { it.key == 1 }
            binding.metadataAudioDesc.text =
                firstOrNull { it.key == 1 }?.label

            binding.metadataTextDesc.isVisible = any { it.key == 2 }
            binding.metadataTextDesc.text =
                firstOrNull { it.key == 2 }?.label

            binding.metadataPpDesc.isVisible = any { it.key == 3 }
            binding.metadataPpDesc.text =
                firstOrNull { it.key == 3 }?.label
        } ?: run {
            // A null flag list hides all three labels and clears their text.
            binding.metadataAudioDesc.isVisible = false
            binding.metadataAudioDesc.text = null
            binding.metadataTextDesc.isVisible = false
            binding.metadataTextDesc.text = null
            binding.metadataPpDesc.isVisible = false
            binding.metadataPpDesc.text = null
        }

        // The title comes from the view text set earlier from the metadata.
        analyticsOverlayData = AnalyticsOverlayData(analyticsScreen(), AnalyticsType.PULL_UP, binding.metadataTitle.text.toString())
        analytics.trackOverlay(analyticsOverlayData, AnalyticsAction.SHOW)
    }

}
