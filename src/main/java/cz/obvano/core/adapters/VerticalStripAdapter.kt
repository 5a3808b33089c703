/*
 * Feeds a RecyclerView with a paged vertical list of strip cards and shows placeholder cards until
 * real pages arrive. The constructor starts a coroutine that submits a static page of
 * placeholders. loadStrips later collects a flow of PagingData and recasts each page to the
 * adapter's EmptyMarker2 item type before submitting it. getItemViewType picks a layout by item
 * class, onCreateViewHolder builds a card holder or a placeholder holder for it, and
 * onBindViewHolder fills the card, wires clicks and reports an impression. Coroutines run on one
 * scope that is cancelled when the given lifecycle reaches ON_DESTROY.
 */
package cz.obvano.core.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.Label
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.core.AnalyticsTracker2
import app.core.EmptyDisposable
import app.core.EmptyMarker2
import app.core.FavouriteManager
import coil.ImageLoader
import app.core.ImageUrlBuilder
import app.core.ImageUtils2
import app.core.ItemVerticalStripBinding
import app.core.LayoutIds
import app.core.PlaceholderHolder
import app.core.ResponsiveSizes
import app.core.StripDiff
import app.core.StripSource
import app.core.StripTextFormatter
import app.core.ViewIds2
import app.core.ViewLookup
import androidx.paging.PagingDataAdapter
import org.koin.core.component.KoinComponent
import androidx.paging.map
import org.koin.core.component.KoinScopeComponent
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers

/**
 * placementId, placementIndex and analyticsParams are used only for impression tracking in
 * onBindViewHolder. Items are compared with StripDiff.itemCallback.
 */
class VerticalStripAdapter(
    private val lifecycle: Lifecycle,
    private val onItemClick: (StripItem, MaterialCardView) -> Unit,
    private val placementId: Int,
    private val placementIndex: Int,
    private val analyticsParams: PageLayoutAdapter.ActiveFilterWrapper?
) : PagingDataAdapter<EmptyMarker2, RecyclerView.ViewHolder>(StripDiff.itemCallback),
    KoinComponent, StripSource {

    /** A list outside a page layout (a strip's "see all" list): no placement to report. */
    constructor(lifecycle: Lifecycle, onItemClick: (StripItem, MaterialCardView) -> Unit) : this(lifecycle, onItemClick, 0, 0, null)

    /**
     * The adapter owns this scope, and only the ON_DESTROY observer in init cancels it. A
     * coroutine launched after that cancel never starts.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // Each dependency is resolved lazily from the component's own scope, or else from Koin's root scope.
    private val configLazy = lazy<ImageLoader>(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<ImageLoader>()
    }
    private val trackerLazy = lazy<AnalyticsTracker2>(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<AnalyticsTracker2>()
    }
    private val favouriteLazy = lazy<FavouriteManager>(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<FavouriteManager>()
    }
    private val imageUrlLazy = lazy<ImageUrlBuilder>(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<ImageUrlBuilder>()
    }

    init {
        // ON_DESTROY is the only event handled. Cancelling here stops the placeholder submission
        // and any loadStrips collection still running.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
        // Unlike the fields above, ResponsiveSizes is resolved at once through .value, because the
        // placeholder list is needed during construction.
        val sizes = lazy<ResponsiveSizes>(LazyThreadSafetyMode.SYNCHRONIZED) {
            val component: KoinComponent = this
            (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<ResponsiveSizes>()
        }.value
        val placeholders = sizes.createPlaceholderItems()
        // Placeholder items are shown until the first real page arrives.
        scope.launch {
            val data = placeholders
            // A static page of the placeholders (PagingData.from builds the page paging would).
            val v = PagingData.from<EmptyMarker2>(data)
            // This uses the same lifecycle the observer above watches.
            submitFlow(lifecycle, v)
        }
    }

    /** Submits a page set to the list while [lifecycle] is active. */
    fun submitFlow(lifecycle: Lifecycle, data: PagingData<EmptyMarker2>) = submitData(lifecycle, data)

    /**
     * Each call starts a new collector in the shared scope. Collection ends when the scope is
     * cancelled.
     */
    override fun loadStrips(flow: Flow<PagingData<StripItem>>) {
        scope.launch {
            delay(5L)
            // If a newer PagingData is emitted while an older one is still being handled, the
            // older block is cancelled.
            flow.collectLatest { data ->
                val v = data.map { it as EmptyMarker2 }
                submitFlow(lifecycle, v)
                Unit
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getItem also tells paging that the position was accessed, which can trigger loading. It
        // returns null for a position not yet loaded, and null matches neither branch below, so it
        // yields 0.
        val item = getItem(position)
        return when (item) {
            is StripItem -> LayoutIds.item_large_strip
            is EmptyDisposable -> LayoutIds.item_large_strip_placeholder
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StripViewHolder) {
            // Only StripItem positions get the item_large_strip type, so a StripViewHolder is only
            // bound at a StripItem position. The cast would throw if that pairing changed.
            val item = getItem(position) as StripItem
            // The name is unique per itemId, so a shared-element transition can match the card
            // passed to onItemClick. For example, itemId 42 gives "largeStrip42".
            holder.binding.root.transitionName = "largeStrip${item.itemId}"

            val imageUrl = imageUrlLazy.value.buildImageUrl(item.images?.landscape, 2, 2, null)
            val imageView = holder.binding.stripImage
            val imagePlaceholder = holder.binding.imagePlaceholder
            val config = configLazy.value
            ImageUtils2.loadImageWithFallback(imageView, imageUrl, imagePlaceholder, true)

            holder.binding.promoContent.apply {
                // Visibility and text are set on every bind because holders are recycled and would
                // otherwise keep the previous item's state.
                visibility = if (item.hasSpecialLabel()) View.VISIBLE else View.GONE
                text = item.findLabelText()
            }

            holder.binding.title.text = StripTextFormatter.getStripDisplayName(item)

            val subtitle = StripTextFormatter.getStripSubtitle(item, holder.binding.root.context)
            holder.binding.subtitle.apply {
                text = subtitle
                // A blank subtitle hides the view instead of leaving an empty line.
                visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
            }

            // Null additionals or labels make the safe-call chain null, which fails == true, so
            // the badge is hidden.
            holder.binding.smallStripLockPrima.visibility =
                if (item.additionals?.labels?.any { it.type == Label.ORIGINALS.type } == true) View.VISIBLE else View.GONE
            // A null distribution or showLock hides the lock in the same way.
            holder.binding.smallStripLock.visibility =
                if (item.distribution?.showLock == true) View.VISIBLE else View.GONE

            // The listener is reset on each bind so it captures the item now at this position, not
            // the one a recycled holder last showed.
            holder.binding.root.setOnClickListener { view ->
                onItemClick(item, view as MaterialCardView)
            }
            // This runs on every bind, so the impression is reported again whenever a card is
            // rebound, for example on scrolling back. A list built with the secondary constructor
            // reports placementIndex 0, placementId 0 and null filters.
            trackerLazy.value.trackStripItemImpression(
                item, position, placementIndex, placementId, analyticsParams?.filters,
                source = "vertical"
            )
            favouriteLazy.value.toggle(item.itemId)
        } else if (holder is PlaceholderViewHolder) {
            // Placeholders need no binding.
        }
    }

    /**
     * Strip cards are built by hand-checked lookups. Every other view type falls through to a
     * placeholder holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LayoutIds.item_large_strip) {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_vertical_strip, parent, false)
            // Looks up every required child view; the id of the first missing one is reported.
            var missingId = ViewIds2.image_placeholder
            // If, for example, promo_content is absent, missingId still holds
            // ViewIds2.promo_content when the nesting falls through, and the exception message
            // shows that id's resource name.
            val imagePlaceholder = ViewLookup.findChildView(missingId, view) as ImageView?
            if (imagePlaceholder != null) {
                missingId = ViewIds2.promo_content
                val promoContent = ViewLookup.findChildView(missingId, view) as TextView?
                if (promoContent != null) {
                    missingId = ViewIds2.small_strip_lock
                    val smallStripLock = ViewLookup.findChildView(missingId, view) as ImageView?
                    if (smallStripLock != null) {
                        missingId = ViewIds2.small_strip_lock_prima
                        val smallStripLockPrima = ViewLookup.findChildView(missingId, view) as ImageView?
                        if (smallStripLockPrima != null) {
                            missingId = ViewIds2.strip_image
                            val stripImage = ViewLookup.findChildView(missingId, view) as ImageView?
                            if (stripImage != null) {
                                missingId = ViewIds2.subtitle
                                val subtitle = ViewLookup.findChildView(missingId, view) as TextView?
                                if (subtitle != null) {
                                    missingId = ViewIds2.title
                                    val title = ViewLookup.findChildView(missingId, view) as TextView?
                                    if (title != null) {
                                        // The inflated root must be a MaterialCardView, or this
                                        // cast throws ClassCastException instead of the
                                        // NullPointerException below.
                                        val root = view as MaterialCardView
                                        val binding = ItemVerticalStripBinding(
                                            root, imagePlaceholder, promoContent, smallStripLock,
                                            smallStripLockPrima, stripImage, subtitle, title
                                        )
                                        return StripViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when one of the lookups returned null.
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
            )
        }
        // Any view type other than item_large_strip gets a placeholder holder, including the 0
        // given to null items.
        return if (viewType == LayoutIds.item_large_strip_placeholder) {
            PlaceholderViewHolder(
                PlaceholderHolder.inflateVertical(LayoutInflater.from(parent.context), parent)
            )
        } else {
            PlaceholderViewHolder(PlaceholderHolder.inflateVertical(LayoutInflater.from(parent.context), parent))
        }
    }

    /**
     * The holder keeps the looked-up views so bind can set them without searching again. As an
     * inner class, it also holds a reference to the adapter.
     */
    inner class StripViewHolder(val binding: ItemVerticalStripBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Only the binding's root view is kept; nothing else from it is stored.
     */
    inner class PlaceholderViewHolder(binding: PlaceholderHolder) : RecyclerView.ViewHolder(binding.root)
}
