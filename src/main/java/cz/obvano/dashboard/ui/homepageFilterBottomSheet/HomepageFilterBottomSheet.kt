package cz.obvano.dashboard.ui.homepageFilterBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.AnalyticsOverlayData
import app.core.AnalyticsTracker
import app.core.BaseBottomSheetDialog
import app.core.HomepageFilterAdapter
import app.core.HomepageFilterBottomSheetArgs
import app.core.HomepageFilterListener
import app.core.HomepageFilterSelectLambda
import app.core.OverlayEvent
import app.core.PresentationStyle
import app.core.ViewClickListener
import app.core.viewBinding
import app.overlayIdOf
import cz.obvano.core.ui.HorizontalSwitch
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.obvano.dashboard.R
import cz.obvano.dashboard.databinding.BottomSheetHomepageFilterBinding
import cz.obvano.domain.model.HomepageFilterItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.reflect.KProperty

/**
 * The homepage filter sheet: the switch picks a category type, the list shows that type's
 * categories (or the sections when no categories were passed), and a tap returns the item to the
 * homepage as the result "result_selected_filter_item" ([HomepageFilterSelectLambda]).
 */
class HomepageFilterBottomSheet : BaseBottomSheetDialog(), KoinComponent {

    private val binding by viewBinding(BottomSheetHomepageFilterBinding::bind)
    private val args by navArgs<HomepageFilterBottomSheetArgs>()

    val analytics: AnalyticsTracker by inject()
    lateinit var analyticsOverlayData: AnalyticsOverlayData

    /** The category types offered by the switch, in the order their first category comes. */
    private val categoryTypes: List<HomepageFilterItem.Category.CategoryType> by lazy {
        args.items.categories.orEmpty().map { it.type }.distinct()
    }

    private val adapter by lazy {
        HomepageFilterAdapter(HomepageFilterSelectLambda(this), args.selectedItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_homepage_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expanded once laid out (as DispatchRunnable7 id 21 does; it is out of the build: point this back at it then).
        binding.root.post { (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED }
        binding.homepageFilterTitle.setText(R.string.home_filter_category_title)
        // ViewClickListener kind 5 tracks the sheet's HIDE and dismisses it.
        binding.homepageFilterCancel.setOnClickListener(ViewClickListener(this, 5))
        binding.homepageFilterRv.adapter = adapter

        val categories = args.items.categories.orEmpty()
        val start = categoryTypes.indexOfFirst { it.name == args.selectedItemType }.coerceAtLeast(0)
        if (categoryTypes.size > 1) {
            binding.homepageFilterSwitch.setupItems(
                categoryTypes.map { type -> HorizontalSwitch.SwitchItem(categories.first { it.type == type }.name) },
                start
            )
            binding.homepageFilterSwitch.changeListener = HomepageFilterListener(this)
        } else {
            binding.homepageFilterSwitch.visibility = View.GONE
        }
        if (categories.isEmpty()) adapter.submitList(args.items.sections.orEmpty()) else applyCategoryType(start)

        analyticsOverlayData = AnalyticsOverlayData(
            findNavController(),
            PresentationStyle.PULL_UP,
            binding.homepageFilterTitle.text.toString(),
            overlayIdOf(this)
        )
        analytics.trackOverlay(analyticsOverlayData, OverlayEvent.SHOW)
    }

    /** Shows the categories of the type at [position] of the switch. */
    fun applyCategoryType(position: Int) {
        val type = categoryTypes.getOrNull(position) ?: return
        adapter.submitList(args.items.categories.orEmpty().filter { it.type == type })
    }

    companion object {
        /** The sheet's delegated properties, read (and only read) by its run lambdas. */
        @JvmField
        val bindingProperties: Array<KProperty<Any?>> = arrayOf(HomepageFilterBottomSheet::binding)
    }
}
