/*
 * Shows paged channel strips with placeholder rows for other entries. All work runs in one
 * IO-dispatched scope that is cancelled on lifecycle destroy: init may submit placeholders and
 * always starts a flow collector, and loadStrips later submits the real strip pages.
 * getItemViewType picks a layout by entry class, and onBindViewHolder sizes each strip, loads its
 * tinted logo, sets its click listener and reports analytics and impressions.
 */
package cz.obvano.core.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import androidx.recyclerview.widget.RecyclerView

import cz.obvano.domain.model.StripItem

import app.core.AppDispatchers
import shared.ChannelsCountInfo
import shared.CoroutineBuilders
import app.core.DiComponent
import org.koin.core.Koin
import shared.Dimens
import app.core.DimensionUtils
import app.core.ImageLoader
import shared.ImpressionTracker
import shared.ImpressionTrackerLookup
import app.core.Layouts
import shared.ListEntry
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import shared.PlaceholderEntry
import app.core.PlaceholderHolder
import app.core.ResponsiveSizes
import app.core.ScopeFactory
import shared.StripAnalytics
import shared.StripBinding
import app.core.StripClickListener
import app.core.StripDiff
import shared.StripSizesLookup
import app.core.StripSource
import shared.TrackerLookup
import shared.ViewIds
import app.core.ViewInflater
import app.core.ViewLookup

/**
 * sourceId, sourceType and activeFilters are only passed to analytics on each bind; preload
 * decides whether init submits placeholders; StripCountNotifier reads onCountChanged.
 */
class ChannelsAdapter(
    val sourceId: Int,
    val sourceType: Int,
    val lifecycle: Lifecycle,
    val activeFilters: PageLayoutAdapter.ActiveFilterWrapper,
    val onCountChanged: ((ChannelsCountInfo) -> Unit)?,
    val onFilterChange: ((String, String, String) -> Unit)?,
    preload: Boolean
) : PagingDataAdapter<ListEntry, RecyclerView.ViewHolder>(StripDiff.itemCallback), DiComponent, StripSource {

    /** The page adapter's form: its row position and strip count stand for the source id and type. */
    constructor(
        lifecycleOwner: Lifecycle,
        hasHeights: Int,
        expectedItemCount: Int,
        activeFilterWrapper: PageLayoutAdapter.ActiveFilterWrapper,
        onClickFilterLambda2: ((String, String, String) -> Unit)?,
        onClickArrowLambda: ((ChannelsCountInfo) -> Unit)?,
        expandNotVisibleStrips: Boolean,
    ) : this(hasHeights, expectedItemCount, lifecycleOwner, activeFilterWrapper, onClickArrowLambda, onClickFilterLambda2, expandNotVisibleStrips)

    /**
     * Every coroutine this adapter starts runs here, so cancelling it on ON_DESTROY stops the
     * placeholder, flow and strip collection jobs together.
     */
    val scope: CoroutineScope = ScopeFactory.create(AppDispatchers.io)
    /**
     * Built on first use from this adapter; the synchronized mode makes concurrent first reads
     * share one instance, as do the two helpers below.
     */
    val analytics: Lazy<StripAnalytics> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TrackerLookup(this))

    val trackingProvider: Lazy<ImpressionTracker> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ImpressionTrackerLookup(this))

    val layoutSizing: Lazy<ResponsiveSizes> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, StripSizesLookup(this))


    /**
     * Returns at once because collection runs in a new job; strips reach the list only through
     * submitData in StripCollectCollector.
     */
    override fun loadStrips(strips: Flow<PagingData<StripItem>>) {
        CoroutineBuilders.launch(scope, null, null, StripCollectJob(strips, this), 3)
    }

    /**
     * Once the scope is cancelled on ON_DESTROY, later launches on it do not run.
     */
    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
        // Placeholder items are only submitted when not preloaded.
        if (!preload) {
            CoroutineBuilders.launch(scope, null, null, ChannelsInitializer(this), 3)
        }
        // Started whether or not preload is set.
        CoroutineBuilders.launch(scope, null, null, ChannelsFlowCollector(this), 3)
    }


    inner class StripViewHolder(
        val binding: StripBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class PlaceholderViewHolder(md: PlaceholderHolder) : RecyclerView.ViewHolder(md.button as ImageButton)

    /**
     * getItem also reports the read position to Paging, which can trigger loading further pages,
     * and returns null for a position not yet loaded.
     */
    override fun getItemViewType(position: Int): Int {
        val item: ListEntry? = getItem(position)
        if (item is StripItem) {
            return Layouts.item_channels_strip
        }
        return if (item is PlaceholderEntry) {
            Layouts.item_channels_strip_placeholder
        } else {
            // Null and any other entry type give 0, and onCreateViewHolder builds a placeholder
            // holder for it.
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val stripLayout = Layouts.item_channels_strip
        return if (viewType == stripLayout) {
            // Not attached to parent, because RecyclerView adds the view itself.
            val inflate = ViewInflater.inflate(parent, stripLayout, parent, false)
            val buttonId = ViewIds.channel_strip_btn
            // A missing button fails here with the id's resource name, not later with a bare null
            // error.
            val button = ViewLookup.find(buttonId, inflate) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(buttonId)
                )
            StripViewHolder(StripBinding(inflate as FrameLayout, button, 0))
        } else if (viewType == Layouts.item_channels_strip_placeholder) {
            PlaceholderViewHolder(PlaceholderHolder.inflate(LayoutInflater.from(parent.context), parent))
        } else {
            PlaceholderViewHolder(PlaceholderHolder.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    /**
     * Placeholder holders get no binding and keep their inflated look.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StripViewHolder) {
            // The holder type came from this entry's class in getItemViewType, so the cast holds
            // unless the entry at this position has changed since.
            val stripItem = getItem(position) as StripItem
            val view = holder.binding.root
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams

            val sizes = layoutSizing.value
            // Tablet width is the screen width minus dpToPx(40), divided by 4.5 and truncated:
            // 1200 px with dpToPx(40) giving 120 yields (1200 - 120) / 4.5 = 240 px. Other devices
            // use strip_small_width.
            layoutParams.width = if (sizes.isTablet) {
                ((sizes.context.resources.displayMetrics.widthPixels - DimensionUtils.dpToPx(40)) / 4.5).toInt()
            } else {
                sizes.context.resources.getDimensionPixelSize(Dimens.strip_small_width)
            }

            layoutParams.height = layoutSizing.value.stripHeight

            view.setLayoutParams(layoutParams)

            val imageView = holder.binding.channelStripBtn as ImageView
            val logoUrl = stripItem.additionals?.logo ?: ""
            ImageLoader.load(imageView, logoUrl, null)


            // Any earlier tint is cleared, and a new one is applied only when a color is given.
            // Color.parseColor throws on a string it cannot parse.
            imageView.setImageTintList(null)
            stripItem.additionals?.logoColor?.let {
                (holder.binding.channelStripBtn as ImageView).setImageTintList(
                    ColorStateList.valueOf(
                        Color.parseColor(it)
                    )
                )
            }

            // Replaced on every bind; it keeps this bind's item and position, which go stale if
            // items move without a rebind.
            holder.binding.root.setOnClickListener(StripClickListener(this, stripItem, position))

            // Runs on every bind, so an item scrolled back into view is reported again, with the
            // filters read at that moment.
            StripAnalytics.Defaults.trackItem(analytics.value, stripItem, position, sourceId, sourceType, activeFilters.filters, null, null, null, 224)
            trackingProvider.value.track(stripItem.itemId)
        }
    }

    override fun getKoin(): Koin = DiComponent.Defaults.container()
}
