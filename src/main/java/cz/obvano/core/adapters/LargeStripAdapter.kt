/*
 * Shows a paged list of large strip cards. Each loaded StripItem becomes a sized card with image,
 * labels, texts and a click handler, and every other or not yet loaded item becomes a placeholder
 * of the same size. Data enters through setCollector, whose PagingData goes to the
 * PagingDataAdapter. From there getItemViewType picks a layout id, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it and reports impressions. One IO coroutine scope
 * runs the start-up jobs, the paging collection and the colour lookups, and it is cancelled when
 * the given lifecycle reaches ON_DESTROY.
 */
package cz.obvano.core.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.PagingData
import androidx.paging.map
import androidx.palette.graphics.Target
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import cz.obvano.domain.model.Label
import cz.obvano.domain.model.StripItem
import app.core.AnalyticsTracker
import app.core.trackImpression
import app.core.dpToPx
import app.core.FilterChange
import app.core.getStripDisplayName
import app.core.getStripSubtitle
import app.core.hasText
import app.core.ImageUrlBuilder
import app.core.ImageUtils
import app.core.InflateUtils
import app.core.ItemLargeStripBinding
import app.core.ItemLargeStripPlaceholderBinding
import app.core.ItemViewTracker
import app.core.R
import app.core.ResponsiveSizes
import app.core.StripClickListener
import app.core.StripDiff
import app.core.StripListItem
import app.core.StripPlaceholderItem
import app.core.StripSource
import androidx.paging.PagingDataAdapter
import app.core.wi5
import kotlinx.coroutines.Dispatchers
import app.core.xi5
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Takes the card click callback, the section id and index used for impressions, the active filters
 * and a filter-change callback; passing restored as true skips the start-up job launched in init.
 */
class LargeStripAdapter(
    val lifecycle: Lifecycle,
    val onCardClick: (StripItem, MaterialCardView) -> Unit,
    val sectionId: Int,
    val sectionIndex: Int,
    val activeFilters: PageLayoutAdapter.ActiveFilterWrapper,
    val onFilterChanged: (FilterChange) -> Unit,
    restored: Boolean,
) : PagingDataAdapter<StripListItem, RecyclerView.ViewHolder>(StripDiff.itemCallback),
    KoinComponent,
    StripSource {

    /** The page adapter's form: its row position and strip count stand for the section id and index. */
    constructor(
        lifecycleOwner: Lifecycle,
        stripItemWrapperBindLambda: (StripItem, MaterialCardView) -> Unit,
        hasHeights: Int,
        activeFilterWrapper: PageLayoutAdapter.ActiveFilterWrapper,
        expectedItemCount: Int,
        stripContentLoadedInvoker: (FilterChange) -> Unit,
        expandNotVisibleStrips: Boolean,
    ) : this(lifecycleOwner, stripItemWrapperBindLambda, hasHeights, expectedItemCount, activeFilterWrapper, stripContentLoadedInvoker, expandNotVisibleStrips)

    /**
     * Declared before init, so it is already assigned when init launches into it; Kotlin runs
     * property initializers and init blocks in source order, and moving init above this line would
     * break that.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Koin resolves each of these lazily on first access, not when the adapter is constructed.
     */
    val imageLoader by inject<ImageLoader>()
    val trackingHelper by inject<AnalyticsTracker>()
    val itemTracker by inject<ItemViewTracker>()
    val imageUrlResolver by inject<ImageUrlBuilder>()
    val sizeProvider by inject<ResponsiveSizes>()

    init {
        // Both jobs receive this adapter and a null second argument and are launched on the same
        // IO scope, so launch order alone does not decide which one finishes first.
        if (!restored) {
            scope.launch(block = LargeStripInitJob(this, null))
        }
        scope.launch(block = LargeStripLoader(this, null))
        // Once ON_DESTROY cancels the scope, running coroutines stop, and later launches from
        // setCollector or getVibrantColorForPosition never start their body.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
    }

    /**
     * These two holder types are what onCreateViewHolder builds and onBindViewHolder switches on;
     * each keeps its binding so a bind needs no view lookups.
     */
    inner class StripViewHolder(val binding: ItemLargeStripBinding) : RecyclerView.ViewHolder(binding.root)
    inner class PlaceholderViewHolder(val binding: ItemLargeStripPlaceholderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun setCollector(pagingFlow: Flow<PagingData<StripItem>>) {
        /**
         * collectLatest cancels the block for the previous PagingData when a newer one arrives,
         * submitData with the lifecycle does not suspend, and map { it } only widens StripItem to
         * StripListItem.
         */
        scope.launch {
            delay(5)
            pagingFlow.collectLatest { pagingData ->
                submitData(lifecycle, pagingData.map { it })
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type; a null item, which paging gives for a slot not
        // yet loaded, or any other type yields 0, and onCreateViewHolder turns that into a
        // placeholder.
        return when (getItem(position)) {
            is StripItem -> R.layout.item_large_strip
            is StripPlaceholderItem -> R.layout.item_large_strip_placeholder
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StripViewHolder -> {
                // The cast holds because this holder is only created for the view type of a
                // StripItem at this position.
                val strip = getItem(position) as StripItem
                // Unique per item for shared-element transitions; for example, itemId 42 gives
                // largeStrip42.
                holder.binding.root.transitionName = "largeStrip${strip.itemId}"

                with(holder.binding.root) {
                    val sizes = sizeProvider
                    // The size is reapplied from ResponsiveSizes on every bind, and the cast
                    // expects the params that RecyclerView gave the root.
                    layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                        width = sizes.contentWidth
                        height = sizes.contentHeight
                    }
                }

                val loader = imageLoader
                // The square image and, as a later argument, the landscape one go to the URL
                // builder; both are null when images is null.
                ImageUtils.loadImage(
                    holder.binding.stripImage,
                    imageUrlResolver.buildImageUrl(strip.images?.square, 4, 2, strip.images?.landscape),
                    holder.binding.imagePlaceholder,
                    true
                )

                if (sizeProvider.isTablet) {
                    // Cloning copies the layout's current constraints, so only the end sides of
                    // the three text views change; binds that are not on a tablet leave the
                    // constraints as they are.
                    val set = ConstraintSet()
                    set.clone(holder.binding.constraintLayout)

                    // side 7 of each text view is attached to side 6 of the middle guideline
                    set.connect(holder.binding.title.id, 7, holder.binding.middle.id, 6)
                    // In ConstraintSet, 7 is END and 6 is START, so each text view ends where the
                    // guideline starts.
                    set.connect(holder.binding.subtitle.id, 7, holder.binding.middle.id, 6)
                    set.connect(holder.binding.description.id, 7, holder.binding.middle.id, 6)

                    holder.binding.constraintLayout.apply {
                        setConstraintSet(set)
                    }
                }

                holder.binding.promoContent.apply {
                    // Visibility and text are set on every bind, so a recycled card never keeps
                    // the previous strip's label.
                    visibility = if (strip.hasSpecialLabel()) View.VISIBLE else View.GONE
                }
                holder.binding.promoContent.text = strip.findLabelText()

                holder.binding.smallStripLockPrima.apply {
                    // A null additionals or labels makes the chain null, which is not true, so the
                    // icon is hidden; a single ORIGINALS label anywhere in the list shows it.
                    visibility = if (strip.additionals?.labels?.any { it.type == Label.ORIGINALS.type } == true) View.VISIBLE else View.GONE
                }
                holder.binding.smallStripLock.apply {
                    // Only an explicit true shows the lock; false or a null distribution hides it.
                    visibility = if (strip.distribution?.showLock == true) View.VISIBLE else View.GONE
                }
                holder.binding.description.text = strip.perex
                holder.binding.description.apply {
                    // The text is assigned before this check, so a hidden description still holds
                    // the perex.
                    visibility = if (strip.perex.hasText()) View.VISIBLE else View.GONE
                }

                holder.binding.title.text = strip.getStripDisplayName()
                val subtitle = strip.getStripSubtitle(holder.binding.root.context)
                holder.binding.subtitle.apply {
                    text = subtitle
                    // A subtitle made only of spaces counts as blank and hides the view.
                    visibility = if (subtitle.isBlank().not()) View.VISIBLE else View.GONE
                }

                // Each bind replaces the previous listener, tying the card to this strip and to
                // the position it had at bind time.
                holder.binding.root.setOnClickListener(StripClickListener(this, strip, position, holder, 0))

                // Called on every bind, so a strip scrolled away and back is passed to the tracker
                // again, with the filters active at that moment.
                trackingHelper.trackImpression(
                    strip,
                    position,
                    sectionId,
                    sectionIndex,
                    activeFilters.filters,
                )

                // Also called on every bind, keyed by itemId.
                itemTracker.onItemDisplayed(strip.itemId)
            }
            is PlaceholderViewHolder -> {
                with(holder.binding.card) {
                    val sizes = sizeProvider
                    // Uses the same contentWidth and contentHeight as a real card, so a
                    // placeholder takes the space of the card that replaces it; here the inner
                    // card is sized, not the root.
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = sizes.contentWidth
                        height = sizes.contentHeight
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_large_strip -> {
                // Inflated without attaching, so RecyclerView adds the view itself.
                val view = InflateUtils.inflate(parent, R.layout.item_large_strip, parent, false)
                // binds the card's children; fails with the id of the first missing one
                var viewId = R.id.constraint_layout
                run bind@{
                    val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, viewId) ?: return@bind
                    viewId = R.id.description
                    val description = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@bind
                    viewId = R.id.image_placeholder
                    val imagePlaceholder = ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@bind
                    viewId = R.id.image_view
                    // image_view and labels_parent are only checked for presence; the binding does
                    // not keep them.
                    ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@bind
                    viewId = R.id.labels_parent
                    ViewBindings.findChildViewById<LinearLayout>(view, viewId) ?: return@bind
                    viewId = R.id.middle
                    val middle = ViewBindings.findChildViewById<Guideline>(view, viewId) ?: return@bind
                    viewId = R.id.promo_content
                    val promoContent = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@bind
                    viewId = R.id.small_strip_lock
                    val smallStripLock = ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@bind
                    viewId = R.id.small_strip_lock_prima
                    val smallStripLockPrima = ViewBindings.findChildViewById<ImageView>(view, viewId) ?: return@bind
                    viewId = R.id.strip_image
                    val stripImage = ViewBindings.findChildViewById<ShapeableImageView>(view, viewId) ?: return@bind
                    viewId = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@bind
                    viewId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, viewId) ?: return@bind
                    // The root itself must be a MaterialCardView, otherwise this cast throws
                    // ClassCastException.
                    val root = view as MaterialCardView
                    val binding = ItemLargeStripBinding(
                        root,
                        constraintLayout,
                        description,
                        imagePlaceholder,
                        middle,
                        promoContent,
                        smallStripLock,
                        smallStripLockPrima,
                        stripImage,
                        subtitle,
                        title
                    )
                    // Returns from onCreateViewHolder and not just from run, because run is
                    // inline; the throw below is reached only through return@bind.
                    return StripViewHolder(binding)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
            }

            R.layout.item_large_strip_placeholder -> {
                PlaceholderViewHolder(ItemLargeStripPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent))
            }

            else -> {
                // Covers view type 0 from getItemViewType, so null or unknown items still get a
                // holder.
                PlaceholderViewHolder(ItemLargeStripPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
        }
    }

    /**
     * The result is null when the position holds no StripItem or the image does not load;
     * otherwise it is the colour picked in the listener below.
     */
    suspend fun getVibrantColorForPosition(context: Context, position: Int): Int? {
        return suspendCoroutine { continuation ->
            val strip = try {
                // getItem can throw for a position outside the current list; that case becomes the
                // null result instead of propagating.
                getItem(position) as? StripItem
            } catch (e: IndexOutOfBoundsException) {
                null
            }

            if (strip == null) {
                // Resuming and then returning ends the call without any image load.
                continuation.resume(null)
                return@suspendCoroutine
            }

            // A fresh ImageLoader is built from the given context on each call; the injected
            // imageLoader is not used here.
            val loader = ImageLoader.Builder(context).build()
            val bitmapRequest = ImageRequest.Builder(context)
            bitmapRequest.data(imageUrlResolver.withAspectRatio(strip.images?.landscape, 4))
            // RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
            bitmapRequest.bitmapConfig(Bitmap.Config.RGB_565)

            // The load runs on the IO scope, and the caller of suspendCoroutine stays suspended
            // until one of the resume calls below.
            scope.launch {
                // execute suspends until the request ends; without a drawable the bitmap is null
                // and the null branch runs.
                val bitmap = loader.execute(bitmapRequest.build())
                    .drawable
                    ?.toBitmap()

                if (bitmap != null) {
                    val builder = wi5.b(bitmap)
                    val width = bitmap.width
                    // The band spans the full bitmap width and 32 dp of height; for example, a
                    // 1280×720 bitmap where 32 dp is 96 px gives the region 0,0,1280,96.
                    val height = dpToPx(32)
                    // only the top band of the image is sampled for the palette
                    if (builder.a != null) {
                        // builder.g is created only when absent, and then set to the full bounds
                        // of builder.a before being cut down.
                        if (builder.g == null) {
                            builder.g = Rect()
                        }
                        builder.g.set(0, 0, builder.a.width, builder.a.height)
                        // intersect narrows builder.g to its overlap with the band and returns
                        // false when they share no area, as with a zero-width bitmap; that case
                        // throws inside the launched coroutine.
                        if (!builder.g.intersect(0, 0, width, height)) {
                            throw IllegalArgumentException("The given region must intersect with the Bitmap's dimensions.")
                        }
                    }
                    // The callback of this object is the only place on the colour path that
                    // resumes the continuation.
                    val listener = object : wi5.d {
                        override fun a(vibrantPalette: wi5?) {
                            // Swatches are tried in a fixed order: e first, then the entries of c
                            // keyed by Target.VIBRANT, LIGHT_VIBRANT, DARK_VIBRANT and MUTED. If none is present the
                            // result is -1, which as an ARGB colour int is opaque white.
                            val vibrantColor = vibrantPalette?.e?.d
                                ?: vibrantPalette?.c?.get(Target.VIBRANT)?.d
                                ?: vibrantPalette?.c?.get(Target.LIGHT_VIBRANT)?.d
                                ?: vibrantPalette?.c?.get(Target.DARK_VIBRANT)?.d
                                ?: vibrantPalette?.c?.get(Target.MUTED)?.d
                                ?: -1

                            continuation.resume(vibrantColor)
                        }
                    }
                    // Starts xi5 with the builder and this listener on AsyncTask's shared thread
                    // pool, passing builder.a; the listener's callback then resumes the caller.
                    xi5(builder, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, builder.a)
                } else {
                    // With no bitmap there is no colour to pick, so the caller gets null.
                    continuation.resume(null)
                }
            }
        }
    }
}
