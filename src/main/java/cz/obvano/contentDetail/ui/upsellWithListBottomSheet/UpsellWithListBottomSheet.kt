/*
 * Shows a bottom sheet with a list of upsell strips. It opens expanded and closes through the
 * cancel button, the upsell button or by being swiped hidden. onViewCreated sets up the sheet
 * behaviour, sizes the list from the view model and creates the strip adapter once, then gives it
 * to the view model to fill. The show overlay event is sent at the end of onViewCreated, and
 * dismiss sends the hide event with the same overlay data, so that data must be assigned before
 * dismiss runs.
 */
package cz.obvano.contentDetail.ui.upsellWithListBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.obvano.contentDetail.R
import cz.obvano.contentDetail.databinding.BottomSheetUpsellWithListBinding
import cz.obvano.core.adapters.SmallStripAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.core.AnalyticsOverlayData
import app.core.AnalyticsTracker
import app.core.BaseBottomSheetDialog
import app.core.ButtonStyler
import app.core.OverlayEvent
import app.core.PresentationStyle
import app.core.UpsellStripCallback
import app.core.UpsellWithListBottomSheetArgs
import app.core.UpsellWithListViewModel
import app.core.dpToPx
import app.core.getNavController
import app.core.viewBinding

class UpsellWithListBottomSheet :
    BaseBottomSheetDialog(),
    KoinComponent {

    private val binding by viewBinding(BottomSheetUpsellWithListBinding::bind)
    private val viewModel: UpsellWithListViewModel by viewModel()
    private val args: UpsellWithListBottomSheetArgs by navArgs()
    /**
     * Assigned only at the end of onViewCreated and read by dismiss, so the hide event carries the
     * same data as the show event.
     */
    private lateinit var analyticsOverlayData: AnalyticsOverlayData
    private val analyticsOverlay: AnalyticsTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Created only while null, so a recreated view reuses the same adapter instance.
     */
    private var adapter: SmallStripAdapter? = null

    /**
     * Calls super first, then sends the hide event. The cancel button, the upsell button and the
     * hidden-state callback all close the sheet through this method.
     */
    override fun dismiss() {
        super.dismiss()
        //send analytics hide
        analyticsOverlay.sendOverlayEvent(analyticsOverlayData, OverlayEvent.HIDE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.bottom_sheet_upsell_with_list, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the expanded state is set after the current layout pass rather than during
        // view creation.
        dialog?.window?.decorView?.post {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val dialog = dialog as BottomSheetDialog
        val behaviour = dialog.behavior
        //size the sheet once the content has been laid out
        binding.content.doOnLayout {
            // Waits for the content's first layout, then sets the peek height to 600 dp converted
            // to pixels.
            behaviour.peekHeight = dpToPx(600)
        }
        binding.sortByTimeCancel.setOnClickListener { dismiss() }
        binding.sub.text = getString(cz.obvano.resources.R.string.level_three).lowercase()
        binding.upsellBtn.setOnClickListener {
            dismiss()
        }
        ButtonStyler.applyStyle(binding.upsellBtn, 1)
        behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet fully down hides it; dismissing here also sends the hide
                // event.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        //set heights

        binding.upsellRv.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The list gets a fixed height from the view model's strip size, which matches the
            // setHasFixedSize call below.
            height = viewModel.stripSize.height()
        }

        adapter ?: run {
            adapter = SmallStripAdapter(
                lifecycle,
                UpsellStripCallback(this),
                1,
                1,
                null
            )

        }
        binding.upsellRv.adapter = adapter
        binding.upsellRv.setHasFixedSize(true)
        // The view model loads the strips into the adapter that is already attached to the list.
        viewModel.getUpsellStrips(adapter)
        //send analytics show
        analyticsOverlayData = AnalyticsOverlayData(getNavController(), PresentationStyle.PULL_UP, "Podobná videa zdarma")
        analyticsOverlay.sendOverlayEvent(analyticsOverlayData, OverlayEvent.SHOW)

    }

}
