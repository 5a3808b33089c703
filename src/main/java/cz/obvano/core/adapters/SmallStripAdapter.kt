/*
 * Feeds a horizontal strip of small content cards to a RecyclerView from paged data. At
 * construction it shows shimmer placeholders and starts watching load states, which reports when a
 * refresh settles with no items. setCollector then replaces the placeholders with each collected
 * page, with the strip's static card in front. getItemViewType maps each item's class to a layout
 * id, onCreateViewHolder turns that id into the matching holder, and onBindViewHolder sizes, fills
 * and tracks the card. All coroutines run on one internal scope that is cancelled when the given
 * lifecycle is destroyed.
 */
package cz.obvano.core.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.insertSeparators
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.AnalyticsTracker2
import app.core.trackStripContentClick
import app.core.trackStripImpression
import app.core.EmptyDisposable
import app.core.EmptyMarker2
import coil.ImageLoader
import app.core.ImageUrlBuilder
import app.core.ImageUtils2
import app.core.ItemStaticSmallStripBinding
import app.core.LayoutHelper
import app.core.ResponsiveSizes
import app.core.ShimmerBinding
import app.core.StripBinding
import app.core.StripCountChange
import app.core.StripDiff
import app.core.StripSource
import app.core.StripTextFormatter
import app.core.ViewedItemsRecorder
import app.core.hasText
import com.google.android.material.card.MaterialCardView
import cz.obvano.core.R
import cz.obvano.domain.model.StaticStripItem
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * trackingSection and trackingRow are passed unchanged to every click and impression event, and
 * trackingInfo's filters are read at event time. Only an itemSource of PLACEHOLDER makes
 * setCollector report loaded counts through onPageLoaded. skipInitialLoad leaves the list empty
 * until the first collected page.
 */
class SmallStripAdapter(
    val lifecycle: Lifecycle,
    private val onItemClick: (StripItem, MaterialCardView) -> Unit,
    private val trackingSection: Int,
    private val trackingRow: Int,
    var trackingInfo: PageLayoutAdapter.ActiveFilterWrapper?,
    val onPageLoaded: ((StripCountChange) -> Unit)? = null,
    val itemSource: ItemSource = ItemSource.NORMAL,
    private val onEmpty: (() -> Unit)? = null,
    private val transitionSuffix: String? = null,
    private val strip: Strip? = null,
    val onPremiumClick: (() -> Unit)? = null,
    skipInitialLoad: Boolean = false
) : PagingDataAdapter<EmptyMarker2, RecyclerView.ViewHolder>(StripDiff.itemCallback), KoinComponent, StripSource {

    /**
     * The page adapter's form: its row position and strip count stand for the tracking section and
     * row. [technicalDataSource] and [expandNotVisibleStrips] are passed along by the page adapter
     * and not read here; [onPremiumClick] is the static card's premium tap ([handleClickAction]).
     */
    constructor(
        lifecycleOwner: Lifecycle,
        stripBindLambda: (StripItem, MaterialCardView) -> Unit,
        expectedItemCount: Int,
        hasHeights: Int,
        activeFilterWrapper: PageLayoutAdapter.ActiveFilterWrapper?,
        onStripContentLoaded: ((StripCountChange) -> Unit)?,
        technicalDataSource: Any?,
        onPremiumClick: (() -> Unit)?,
        strip: Strip?,
        expandNotVisibleStrips: Boolean,
    ) : this(lifecycleOwner, stripBindLambda, expectedItemCount, hasHeights, activeFilterWrapper, onStripContentLoaded, strip = strip, onPremiumClick = onPremiumClick)

    /** The loaded-count callback, as the strip's notifier calls it. */
    val onFilterChanged: ((StripCountChange) -> Unit)?
        get() = onPageLoaded

    // Coroutine scope managed internally
    private val scope = CoroutineScope(Dispatchers.Default)

    // Lazy Koin dependencies

    private val imageLoader: ImageLoader by inject()
    /**
     * These delegates resolve on first access, but config is read in init, so ResponsiveSizes must
     * be resolvable from Koin when the adapter is constructed.
     */
    private val tracker: AnalyticsTracker2 by inject()
    private val analytics: ViewedItemsRecorder by inject()
    private val imageUrlBuilder: ImageUrlBuilder by inject()
    private val config: ResponsiveSizes by inject()
    private val layoutHelper: LayoutHelper by inject()

    init {
        // The placeholder list comes from the responsive configuration, so the shimmer count
        // follows the screen sizes it defines.
        val placeholderItems = config.createPlaceholderItems()

        // The internal scope ends with the owning lifecycle
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Cancelling ends every collection on this scope, including the flow passed to
                // setCollector; coroutines launched on it afterwards are cancelled at once and
                // their bodies never run.
                scope.cancel()
            }
        })

        // When skipped, nothing is shown until setCollector submits the first page.
        if (skipInitialLoad.not()) {
            // Show placeholders until the real content is collected
            scope.launch {
                // The suspending submitData does not return until a later submission replaces this
                // data, so it runs in its own coroutine.
                submitData(PagingData.from(placeholderItems))
            }
        }
        // Notify when the loaded strip turns out to be empty
        scope.launch {
            // collectLatest drops an unfinished check when newer load states arrive. onEmpty can
            // fire several times, once for each refresh that settles with itemCount at zero, and
            // it is called from this background scope.
            loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.NotLoading && itemCount == 0) {
                    onEmpty?.invoke()
                }
            }
        }
    }

    /**
     * Collects strips from a Flow into the adapter, putting the strip's static item in front.
     */
    override fun setCollector(flow: Flow<PagingData<StripItem>>) {
        // Each call starts a new collection on the shared scope, and that collection lasts until
        // the lifecycle is destroyed.
        scope.launch {
            // collectLatest cancels the previous block when a new PagingData arrives, including a
            // pending count report.
            flow.collectLatest { pagingData ->
                val item = strip?.staticItem
                // A separator is produced only where before is null, which is the head of the
                // list. A null static item inserts nothing. Example: items A, B with static card S
                // become S, A, B.
                val modifiedPagingData = pagingData.insertSeparators<StripItem, EmptyMarker2> { before, _ ->
                    when {
                        before == null -> item
                        else -> null
                    }
                }
                // This overload returns without waiting for the data to be applied, so the code
                // after it runs right away.
                submitData(lifecycle, modifiedPagingData)

                // Only placeholder-sourced strips report counts. The count is read after a 100 ms
                // pause on the main thread, not right after submission.
                if (itemSource == ItemSource.PLACEHOLDER) {
                    withContext(Dispatchers.Main) {
                        delay(100)
                        // The snapshot count includes the static card. Example: static card plus
                        // 10 items reports 11. The affiliation is null when the last entry is the
                        // static card or the list is empty.
                        onPageLoaded?.invoke(
                            StripCountChange(
                                snapshot().items.size,
                                (snapshot().items.lastOrNull() as? StripItem)?.affiliation
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * An item of any other class gets view type 0, and onCreateViewHolder's else branch turns 0
     * into a shimmer holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val data = getItem(position)) {
            is StripItem -> R.layout.item_small_strip
            is StaticStripItem -> R.layout.item_static_small_strip
            is EmptyDisposable -> R.layout.item_small_strip_placeholder
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StripViewHolder -> {
                // StripViewHolder is only created for layout item_small_strip, and that type is
                // only returned for StripItem positions.
                val item = getItem(position) as StripItem

                // A null part is written as the text "null". Example: stripId s1, position 3, no
                // suffix and itemId 42 give "smallStrip42s13null". The strip id and position keep
                // the name unique when the same item appears in several strips.
                val extra = "${item.strip?.stripId}${holder.absoluteAdapterPosition}${transitionSuffix}"
                holder.binding.root.transitionName = "smallStrip${item.itemId}$extra"

                // Sizes are set on every bind because recycled holders keep whatever layout params
                // they were given earlier.
                holder.binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
                    width = config.stripSmallWidth
                    height = config.stripSmallHeight
                }

                holder.binding.stripImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = config.stripSmallWidth
                    height = config.stripSmallHeight
                }

                // The slug test uses contains, so any slug with continueWatching in it qualifies.
                // The progress block below compares two exact slugs.
                val itemImageUrl = if (item.type == StripType.EPISODE && item.strip?.slug?.contains("continueWatching") == true) {
                    item.additionals?.programImages?.getPortraitOrLandscape()
                } else {
                    item.images?.getPortraitOrLandscape()
                }

                ImageUtils2.loadImageWithFallback(
                    target = holder.binding.stripImage,
                    imageUrl = imageUrlBuilder.buildImageUrl(itemImageUrl, 1, 1, null),
                    fallback = holder.binding.imagePlaceholder,
                    imageLoader = imageLoader,
                    crossfade = true,
                )

                // The visibility follows hasNewLabel, whatever the view's name suggests.
                holder.binding.smallStripLockPrima.isVisible = item.hasNewLabel

                // Locked indikator
                holder.binding.smallStripLock.isVisible =
                    item.distribution?.showLock == true

                // The label text is set even when hidden, so a recycled card never shows an older
                // label.
                holder.binding.promoContent.isVisible = item.hasSpecialLabel
                holder.binding.promoContent.text = item.findLabelText()

                // A null viewPortion counts as 0. Example: 35 shows the play button and the bar at
                // 35, while 0 hides both.
                if (item.strip?.slug == "continueWatching" || item.strip?.slug == "continueWatchingHideable") {
                    val hasProgress = (item.additionals?.viewPortion ?: 0) > 0
                    holder.binding.smallStripPlayButton.isVisible = hasProgress
                    holder.binding.smallStripWatchProgress.isVisible = hasProgress
                    if (hasProgress) {
                        holder.binding.smallStripWatchProgress.progress = item.additionals?.viewPortion ?: 0
                    }
                } else {
                    // Both views are hidden explicitly, because a recycled holder may still show
                    // them from a continue-watching item.
                    holder.binding.smallStripPlayButton.isVisible = false
                    holder.binding.smallStripWatchProgress.isVisible = false
                }

                // Click listener
                holder.binding.root.setOnClickListener {
                    // The tracked position is the one captured at bind time, not the holder's
                    // current position.
                    onItemClick(item, holder.binding.root)
                    tracker.trackStripContentClick(item, position, trackingRow, trackingSection, trackingInfo?.filters)
                }

                // Title
                holder.binding.title.text = StripTextFormatter.getStripDisplayName(item)

                // The subtitle view is hidden when the formatter returns blank text.
                val subtitle = StripTextFormatter.getStripSubtitle(item, holder.binding.root.context)
                holder.binding.subtitle.text = subtitle
                holder.binding.subtitle.isVisible = subtitle.isNotBlank()

                // These calls run on every bind, so scrolling an item back into view tracks and
                // records it again.
                tracker.trackStripImpression(item, position, trackingRow, trackingSection, trackingInfo?.filters)
                analytics.recordView(item.itemId)
            }

            is ShimmerViewHolder -> {

                // Placeholders take the same size as real cards.
                holder.binding.shimmerCard.updateLayoutParams<FrameLayout.LayoutParams> {
                    width = config.stripSmallWidth
                    height = config.stripSmallHeight
                }
            }

            is StaticStripViewHolder -> {
                // StaticStripViewHolder is only created for item_static_small_strip, and that type
                // is only returned for StaticStripItem positions.
                val item = getItem(position) as StaticStripItem

                holder.binding.title.text = item.title
                // Title and perex are hidden when they have no text.
                holder.binding.title.isVisible = item.title?.hasText() == true

                holder.binding.perex.text = item.perex
                holder.binding.perex.isVisible = item.perex.hasText()

                holder.binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
                    width = config.stripSmallWidth
                    height = config.stripSmallHeight
                }

                holder.binding.stripImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = config.stripSmallWidth
                    height = config.stripSmallHeight
                }

                // Load logo if provided
                ImageUtils2.loadImage(
                    target = holder.binding.logo,
                    imageUrl = item.logo ?: "",
                    scaleType = ImageView.ScaleType.FIT_CENTER,
                )
                // A missing logo is loaded as an empty URL and then hidden.
                holder.binding.logo.isVisible = item.logo != null

                // Check if an image is available
                val imageUrl = imageUrlBuilder
                    .buildImageUrl(item.images.getPortraitOrLandscape(), 1, 1, null)
                    .takeIf { it.isNotEmpty() }

                // A null URL means the builder returned an empty string, and then the gradient is
                // shown in place of an image.
                if (imageUrl != null) {
                    // Load image normally
                    ImageUtils2.loadImage(
                        target = holder.binding.stripImage,
                        imageUrl = imageUrl,
                    )
                } else {
                    // Apply gradient background
                    val startColor = item.backgroundColorStart
                    // A missing color becomes 0, which is fully transparent. Color.parseColor
                    // throws IllegalArgumentException on text it cannot read.
                    val endColor = item.backgroundColorEnd

                    // Get the gradient drawable from resources
                    val gradientDrawable = ContextCompat.getDrawable(
                        holder.binding.stripBackgroundGradient.context,
                        R.drawable.gradient_orange_from_left_top
                    ) as? GradientDrawable

                    // Apply colors and set as background
                    val background = gradientDrawable?.constantState?.newDrawable()?.mutate() as? GradientDrawable
                    // The drawable comes from constantState.newDrawable().mutate(), so setting its
                    // colors leaves the copy shared by other users of the resource unchanged.
                    background?.apply {
                        colors = intArrayOf(
                            startColor?.let { Color.parseColor(it) } ?: 0,
                            endColor?.let { Color.parseColor(it) } ?: 0
                        )
                    }
                    holder.binding.stripBackgroundGradient.background = background
                }

                // The tint is only set when a color is given. Otherwise the logo keeps whatever
                // tint the holder had before.
                val logoColor = item.logoColor?.let { Color.parseColor(it) }
                logoColor?.let { color ->
                    // Tint the logo with the provided color
                    val colorStateList = ColorStateList.valueOf(color)
                    holder.binding.logo.imageTintList = colorStateList
                }

                holder.binding.root.setOnClickListener {
                    // The static card's action goes to handleClickAction with this adapter's strip
                    // and recorder, not to onItemClick, so it is tracked there rather than by
                    // trackStripContentClick.
                    handleClickAction(
                        context = it.context,
                        action = item.action,
                        analytics = analytics,
                        strip = strip
                    )
                }
            }
        }
    }

    /**
     * The view type is the layout id itself, so one id both selects the branch and is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_small_strip -> StripViewHolder(StripBinding.inflate(inflater, parent))
            R.layout.item_small_strip_placeholder -> ShimmerViewHolder(ShimmerBinding.inflate(inflater, parent))
            R.layout.item_static_small_strip -> {
                // attachToRoot is false, as RecyclerView attaches holder views itself.
                val view = inflater.inflate(viewType, parent, false)
                // Look up the required views, remembering which one is checked for the error message
                var missingId = R.id.logo
                // Each lookup runs only if the one before it succeeded, and missingId always holds
                // the id last tried.
                val logo = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (logo != null) {
                    missingId = R.id.perex
                    val perex = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (perex != null) {
                        missingId = R.id.strip_background_gradient
                        val stripBackgroundGradient = ViewBindings.findChildViewById<View>(view, missingId)
                        if (stripBackgroundGradient != null) {
                            missingId = R.id.strip_image
                            val stripImage = ViewBindings.findChildViewById<ImageView>(view, missingId)
                            if (stripImage != null) {
                                missingId = R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (title != null) {
                                    return StaticStripViewHolder(
                                        ItemStaticSmallStripBinding(
                                            view as MaterialCardView,
                                            logo,
                                            perex,
                                            stripBackgroundGradient,
                                            stripImage,
                                            title
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returns null. Example: a missing perex gives a message
                // with the resource name of R.id.perex.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> ShimmerViewHolder(ShimmerBinding.inflate(inflater, parent))
        }
    }

    // Static Strip View Holder
    inner class StaticStripViewHolder(val binding: ItemStaticSmallStripBinding) : RecyclerView.ViewHolder(binding.root)

    // Normal Strip View Holder
    inner class StripViewHolder(val binding: StripBinding) : RecyclerView.ViewHolder(binding.root)

    // Shimmer View Holder
    inner class ShimmerViewHolder(val binding: ShimmerBinding) : RecyclerView.ViewHolder(binding.root)


    /** Shows a list already loaded (the content detail's episodes and bonuses) as the adapter's one page. */
    fun submitList(items: List<StripItem>) = submitData(lifecycle, PagingData.from<EmptyMarker2>(items))
}
