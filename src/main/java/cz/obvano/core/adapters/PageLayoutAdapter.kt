/*
 * Drives a vertical page of content strips, where each row holds its own horizontal list with a
 * child adapter that the caller fills. getItemViewType turns each Strip's layoutType into a layout
 * resource id, and onCreateViewHolder maps that same id back to a holder class. onBindViewHolder
 * then branches on the holder class: it builds a new child adapter, passes it to requestData,
 * attaches it and restores the inner list's scroll offset. Offsets are saved into scrollStates
 * when a row is recycled and read back at the next bind of that position. Navigation goes through
 * navigateToGraph on uiScope, and detaching from the RecyclerView cancels the running jobs in
 * uiScope and backgroundScope.
 */
package cz.obvano.core.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import cz.obvano.R
import cz.obvano.dashboard.ui.homepageFragment.ReloadIfEnabled
import cz.obvano.dashboard.ui.homepageFragment.ViewStateListener
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.core.LayoutBannerStripBinding as BannerStripBinding
import app.core.ChannelsStripBinding
import app.core.ChannelsStripPostRunnable
import app.core.DefaultDispatcher
import app.core.EmptySearchStripBinding
import app.core.GenresStripBinding
import app.core.GenresStripPostRunnable
import app.core.GenresTitleClickListener
import app.core.LargeStripBinding
import app.core.LargeStripPostRunnable
import app.core.LastSearchedStripBinding
import app.core.NavigationEvents
import app.core.PortraitStripBinding
import app.core.ResponsiveSizes
import app.core.SearchEvent
import app.core.StripButtonClickListener
import app.core.StripDiffCallback
import app.core.StripPostRunnable
import app.core.StripScrollListener
import app.core.StripTitleClickListener
import app.core.UnknownStripBinding
import app.core.UpsellClickListener
import app.core.UpsellStripBinding
import app.core.VerticalStripBinding
import app.core.VerticalStripPostRunnable
import app.core.attachSnapHelper
import app.core.dpToPx
import app.core.isNonEmpty

/**
 * requestData is called on every bind with the row's Strip and the fresh child adapter, so the
 * caller is what fills each row. lifecycleOwner is a Lifecycle, not a LifecycleOwner, and is
 * passed on to each child adapter. When initialScrollStates is given, it becomes scrollStates
 * itself rather than a copy, so the caller's map receives every saved state.
 */
class PageLayoutAdapter(
    private val lifecycleOwner: androidx.lifecycle.Lifecycle,
    private val requestData: (Strip, RecyclerView.Adapter<*>) -> Unit,
    val onPositionSelected: ViewStateListener? = null,
    val onContentClick: ((SearchEvent) -> Unit)? = null,
    val onContentLongClick: ((SearchEvent) -> Unit)? = null,
    val onCategoryClick: ((HomepageFilterItem.Category) -> Unit)? = null,
    private val onRetry: (() -> Unit)? = null,
    val onFilterSelected: ((String, String, String) -> Unit)? = null,
    val isCompact: Boolean = false,
    val onReady: ReloadIfEnabled? = null,
    private val initialScrollStates: MutableMap<Int, Parcelable?>? = null,
) : ListAdapter<Strip, RecyclerView.ViewHolder>(StripDiffCallback()), KoinComponent {
    /**
     * Runs on the main dispatcher like uiScope, but onDetachedFromRecyclerView does not cancel it.
     */
    val mainScope: CoroutineScope = CoroutineScope(DefaultDispatcher.main)

    /**
     * The search page's form: a last-searched row searches its query again (searchQueryCallback)
     * or is deleted (searchQueryListener); the view states come back from the previous view. The
     * page has no row for searchHomeAction or searchQueryHandler to hang on.
     */
    constructor(
        lifecycle: androidx.lifecycle.Lifecycle,
        createFilteredStrips: (Strip, RecyclerView.Adapter<*>) -> Unit,
        searchQueryCallback: (String) -> Unit,
        searchQueryListener: (SearchEvent) -> Unit,
        categoryFilterLambda: (HomepageFilterItem.Category) -> Unit,
        searchHomeAction: () -> Unit,
        searchQueryHandler: app.core.SearchQueryHandler,
        initialViewStates: MutableMap<Int, Parcelable?>?,
    ) : this(
        lifecycleOwner = lifecycle,
        requestData = createFilteredStrips,
        onContentClick = { event -> searchQueryCallback(event.query) },
        onContentLongClick = searchQueryListener,
        onCategoryClick = categoryFilterLambda,
        initialScrollStates = initialViewStates,
    )

    /**
     * The Mine page's form: a TV guide category or a channel filter picked in a strip goes to the
     * home tab, a strip's "show home" opens it; the strips' scroll states come back from the
     * previous view.
     */
    constructor(
        lifecycle: androidx.lifecycle.Lifecycle,
        requestData: (Strip, RecyclerView.Adapter<*>) -> Unit,
        onTvGuideCategoryClick: (HomepageFilterItem.Category) -> Unit,
        onShowHome: () -> Unit,
        onMineCategoryFilter: (String, String, String?) -> Unit,
        isMine: Boolean,
        state: MutableMap<Int, Parcelable?>?,
    ) : this(
        lifecycleOwner = lifecycle,
        requestData = requestData,
        onCategoryClick = onTvGuideCategoryClick,
        onRetry = onShowHome,
        onFilterSelected = onMineCategoryFilter,
        isCompact = isMine,
        initialScrollStates = state,
    )

    /** The strips' saved scroll states, kept by the screen for its next view. */
    val savedViewStates: MutableMap<Int, Parcelable?> get() = scrollStates
    /**
     * Runs the last-searched row's bind. Detaching the adapter cancels only the jobs in this
     * scope, not the scope itself, so a reattached adapter can still launch here.
     */
    private val backgroundScope: CoroutineScope = CoroutineScope(DefaultDispatcher.background)

    /**
     * Koin resolves this lazily, on the first navigateToGraph call.
     */
    private val navigator: NavigationEvents by inject()

    /** The search history the last-searched row shows, and its clearing. */
    val lazyConstraints: Lazy<app.core.LastSearchedUseCase> = inject()
    /**
     * Both are Koin Lazy handles, so nothing is resolved until something reads .value.
     */
    val searchHistory: Lazy<app.core.DeleteAllSearchesUseCase> = inject()

    /** The homepage's pending-request holder that strip links are resolved into. */
    val lazyLayout: Lazy<app.core.StateHolder2> = inject()

    /** The tracker a strip's first scroll is reported to ([StripScrollListener]). */
    val lazySpacing: Lazy<app.core.AnalyticsTracker2> = inject()
    /**
     * Supplies the inner list heights at bind (small strip, content, genre and channel) and the
     * tablet check for the banner height.
     */
    private val dimens: ResponsiveSizes by inject()
    /**
     * Carries navigation emissions, so a destination not yet emitted when the adapter detaches is
     * dropped along with the other jobs.
     */
    private val uiScope: CoroutineScope = CoroutineScope(DefaultDispatcher.main)

    /**
     * Each pool is shared by every row of its kind, so card views scrolled out of one row can be
     * reused by another row of the same kind. Portrait and small rows share stripPool, while
     * genres, channels and banner rows get no shared pool.
     */
    private val stripPool = RecyclerView.RecycledViewPool()
    private val largeStripPool = RecyclerView.RecycledViewPool()
    private val verticalStripPool = RecyclerView.RecycledViewPool()
    val attributes: MutableMap<String, String> = HashMap()
    /**
     * One instance is handed to every child adapter built at bind. applyCategoryFilter changes its
     * filters field and never replaces the instance.
     */
    private var filterState: ActiveFilterWrapper = ActiveFilterWrapper()
    /**
     * Keyed by the row's adapter position, not by stripId, so a saved offset follows the position.
     * For example, the row at position 3 saves state S when recycled, and whatever strip is bound
     * at position 3 next is restored to S. A missing or null entry means scroll to the start.
     */
    val scrollStates: MutableMap<Int, Parcelable?> = initialScrollStates ?: mutableMapOf()
    /**
     * Read at each bind: only an entry equal to true gives the child adapter
     * expandNotVisibleStrips = true, and a missing or false entry gives false.
     */
    val expandedStrips = mutableMapOf<String, Boolean>()

    /** Strips whose items have loaded (empty or not), and the label each non-empty one reported. */
    val loadedStrips = mutableMapOf<String, Boolean>()
    val stripLabels = mutableMapOf<String, String>()

    /**
     * Paints view's background with a two-colour gradient built from drawableRes. Null colours
     * become 0, which is fully transparent. Color.parseColor throws IllegalArgumentException on a
     * string it cannot parse. For example, start "#FF0000" and end null give red fading to
     * transparent.
     */
    private fun applyGradient(
        colorStart: String?,
        colorEnd: String?,
        view: View,
        drawableRes: Int,
    ) {
        // mutate() on a new drawable from the constant state gives this view its own copy. Without
        // it, setting colors would also recolour every other view drawn from the same resource. If
        // the resource is not a GradientDrawable, the result is null.
        val drawable =
            ContextCompat.getDrawable(view.context, drawableRes)?.let { it as? GradientDrawable }
                ?.constantState?.newDrawable()?.mutate() as? GradientDrawable

        drawable?.colors = intArrayOf(
            colorStart?.let { color -> Color.parseColor(color) } ?: 0,
            colorEnd?.let { color -> Color.parseColor(color) } ?: 0,
        )
        // A null drawable here clears the view's background.
        view.background = drawable
    }

    /**
     * Every caller passes the row's absoluteAdapterPosition as stripIndex and this adapter's row
     * count (itemCount) as itemIndex.
     */
    private fun createScrollListener(
        viewHolder: RecyclerView.ViewHolder,
        strip: Strip,
        stripIndex: Int,
        itemIndex: Int
    ) = StripScrollListener(this, viewHolder, strip, stripIndex, itemIndex)

    /** Adds the strip's scroll listener in place of the one added at this list's previous bind. */
    private fun replaceScrollListener(rv: RecyclerView, listener: RecyclerView.OnScrollListener) {
        (rv.getTag(R.id.strip_rv) as? RecyclerView.OnScrollListener)?.let { rv.removeOnScrollListener(it) }
        // The tag remembers the current listener so the next bind of this recycled list can remove
        // it. Without it, listeners would pile up on the list, one per bind. One tag key serves
        // every row kind, since it only has to be unique within the view.
        rv.setTag(R.id.strip_rv, listener)
        rv.addOnScrollListener(listener)
    }

    /**
     * SERIES items open ShowDetail2 with itemId as showId. MOVIE and EPISODE items open
     * VideoDetail2 with itemId as videoId. Any other type does nothing. Both destinations carry
     * the card view and firstInBackstack = true.
     */
    fun playStrip(stripItem: StripItem, cardView: MaterialCardView) {
        when (stripItem.type) {
            StripType.SERIES -> navigateToGraph(
                NavigationEvents.Destination.ShowDetail2(
                    showId = stripItem.itemId,
                    cardView = cardView,
                    stripType = stripItem.type,
                    drupalId = stripItem.drupalId,
                    playSource = "TODO playSource",
                    playId = stripItem.playId,
                    recommId = stripItem.recommId,
                    affiliation = stripItem.affiliation,
                    firstInBackstack = true
                )
            )

            // Episodes and movies also pass the item's showId, so the video detail knows its
            // parent show.
            StripType.MOVIE, StripType.EPISODE -> navigateToGraph(
                NavigationEvents.Destination.VideoDetail2(
                    videoId = stripItem.itemId,
                    cardView = cardView,
                    stripType = stripItem.type,
                    drupalId = stripItem.drupalId,
                    playSource = "TODO playSource",
                    playId = stripItem.playId,
                    recommId = stripItem.recommId,
                    affiliation = stripItem.affiliation,
                    firstInBackstack = true,
                    showId = stripItem.showId
                )
            )

            else -> {}
        }
    }

    /**
     * The layout resource id doubles as the view type, which onCreateViewHolder and saveStripState
     * switch on. SMALL_STRIP and any unlisted type both give layout_portrait_strip. For example,
     * BANNER_STRIP gives R.layout.layout_banner_strip, which becomes a BannerStripViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).layoutType) {
            StripLayoutType.SMALL_STRIP -> R.layout.layout_portrait_strip
            StripLayoutType.LARGE_STRIP -> R.layout.layout_large_strip
            StripLayoutType.BANNER_STRIP -> R.layout.layout_banner_strip
            StripLayoutType.GENRES_STRIP -> R.layout.layout_genres_strip
            StripLayoutType.CHANNEL_STRIP -> R.layout.layout_channels_strip
            StripLayoutType.LAST_SEARCHED_STRIP -> R.layout.layout_last_searched_strip
            StripLayoutType.LAST_SEARCHED_STRIP_ITEM_EMPTY -> R.layout.layout_empty_search_strip

            else -> R.layout.layout_portrait_strip
        }
    }

    /**
     * Runs at the end of each bind. A recycled holder's inner list may still be scrolled from the
     * strip it showed before, so without a saved state it is reset to item 0. If the holder has no
     * view with recyclerViewId, or that view has no layout manager, nothing happens.
     */
    internal fun restoreScrollState(
        position: Int,
        holder: RecyclerView.ViewHolder,
        recyclerViewId: Int,
    ) {
        val scrollState = scrollStates[position]
        if (scrollState != null) {
            holder.itemView.findViewById<RecyclerView>(recyclerViewId)?.layoutManager?.onRestoreInstanceState(
                scrollState
            )
        } else {
            holder.itemView.findViewById<RecyclerView>(recyclerViewId)?.layoutManager?.scrollToPosition(
                0
            )
        }
    }

    /**
     * onReady runs synchronously before anything else. The destination is emitted later, on
     * uiScope, with null as the second argument.
     */
    fun navigateToGraph(destination: NavigationEvents.Destination) {
        onReady?.invoke()
        uiScope.launch { navigator.emitDestination(destination, null) }
    }

    /**
     * The position is read from the holder at save time. `also` runs even when onSaveInstanceState
     * gives null (for example with no layout manager), so a null is stored, and restoreScrollState
     * treats it as scroll to 0.
     */
    private fun saveScrollState(
        holder: RecyclerView.ViewHolder,
        recyclerViewId: Int,
    ) {
        val position: Int = holder.absoluteAdapterPosition
        holder.itemView.findViewById<RecyclerView>(recyclerViewId).layoutManager?.onSaveInstanceState()
            .also { scrollState -> scrollStates[position] = scrollState }
    }

    /**
     * Only portrait, large, genres, channels and banner rows have their offsets saved. Vertical,
     * upsell and search rows keep no state here.
     */
    fun saveStripState(holder: RecyclerView.ViewHolder) {
        when (holder.itemViewType) {
            R.layout.layout_large_strip -> saveScrollState(
                holder,
                R.id.large_strip_rv
            )

            R.layout.layout_portrait_strip -> saveScrollState(holder, R.id.strip_rv)

            R.layout.layout_genres_strip -> saveScrollState(holder, R.id.genres_strip_rv)
            R.layout.layout_channels_strip -> saveScrollState(holder, R.id.channels_strip_rv)
            R.layout.layout_banner_strip -> saveScrollState(holder, R.id.banner_strip_rv)
        }
    }

    /**
     * Each strip branch builds a new child adapter on every bind, hands it to requestData, posts a
     * runnable to run about 50 ms later on the list's UI thread, attaches the adapter and swaps
     * the scroll listener. It restores the offset last, once the new adapter is in place. In these
     * branches, itemCount is this page adapter's row count, not the strip's item count.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PortraitStripViewHolder -> {
                val strip: Strip = getItem(position)
                // The cast requires the inner list to sit in a ConstraintLayout. Reassigning
                // layoutParams makes the new height take effect.
                holder.binding.stripRv.layoutParams.let { params ->
                    params as ConstraintLayout.LayoutParams
                    params.height = dimens.getStripSmallHeight()
                    holder.binding.stripRv.layoutParams = params
                }
                // Takes the row's absoluteAdapterPosition as hasHeights and the shared
                // filterState. StripLoadedHandler receives the bind position, holder, page adapter
                // and strip, so it can report when the strip's items have loaded.
                val stripAdapter = SmallStripAdapter(
                    lifecycleOwner = this@PageLayoutAdapter.lifecycleOwner,
                    stripBindLambda = SmallStripCardBinder(this@PageLayoutAdapter),
                    expectedItemCount = itemCount,
                    hasHeights = holder.absoluteAdapterPosition,
                    activeFilterWrapper = filterState,
                    onStripContentLoaded = StripLoadedHandler(
                        position,
                        holder,
                        this,
                        strip
                    ),
                    technicalDataSource = strip.technicalDataSource,
                    onPremiumClick = PremiumClickLambda(this@PageLayoutAdapter),
                    strip = strip,
                    expandNotVisibleStrips = expandedStrips[strip.stripId] == true
                )
                // requestData gets the adapter before it is attached to the list.
                requestData(strip, stripAdapter)
                // The runnable runs after this bind returns, once the list has had a chance to lay
                // out.
                holder.binding.stripRv.postDelayed(
                    StripPostRunnable(19, this@PageLayoutAdapter, holder),
                    50
                )
                (holder.binding.stripRv.layoutManager as LinearLayoutManager).run {
                    // LinearLayoutManager prefetches this many items when a nested list scrolls
                    // into view within the outer list.
                    initialPrefetchItemCount = 4
                }
                holder.binding.stripRv.adapter = stripAdapter
                holder.binding.stripTitle.text = strip.title

                // Hidden for a null or empty perex, so an empty subtitle takes no space.
                holder.binding.stripSubtitle.visibility =
                    if (strip.perex.isNonEmpty()) View.VISIBLE else View.GONE
                holder.binding.stripSubtitle.text = strip.perex
                holder.binding.stripBtn.setOnClickListener(
                    StripButtonClickListener(0, this@PageLayoutAdapter, holder, strip)
                )
                holder.binding.stripBtn.run {
                    ResponsiveSizes.LayoutUtils.applyTabletWidth(
                        view = this,
                    )
                }
                // A gradient line is hidden only when both of its colours are null. For example,
                // topLineColorStart "#FFFFFF" with a null end still shows the line, fading from
                // white to transparent.
                holder.binding.stripTopGradient.visibility =
                    if (strip.topLineColorStart == null && strip.topLineColorEnd == null) View.GONE else View.VISIBLE
                holder.binding.stripBottomGradient.visibility =
                    if (strip.bottomLineColorStart == null && strip.bottomLineColorEnd == null) View.GONE else View.VISIBLE
                // Apply the gradient top line
                applyGradient(
                    colorStart = strip.topLineColorStart,
                    colorEnd = strip.topLineColorEnd,
                    view = holder.binding.stripTopGradient,
                    drawableRes = R.drawable.gradient_catchup,
                )

                // Apply the gradient bottom line
                applyGradient(
                    colorStart = strip.bottomLineColorStart,
                    colorEnd = strip.bottomLineColorEnd,
                    view = holder.binding.stripBottomGradient,
                    drawableRes = R.drawable.gradient_catchup,
                )

                // The background gradient has no visibility toggle. With both colours null, it is
                // painted transparent at both ends.
                applyGradient(
                    colorStart = strip.backgroundColorStart,
                    colorEnd = strip.backgroundColorEnd,
                    view = holder.binding.stripBackgroundGradient,
                    drawableRes = R.drawable.gradient_orange_from_left_top,
                )

                holder.binding.stripTitle.setOnClickListener(
                    StripTitleClickListener(0, strip, this@PageLayoutAdapter)
                )

                // Tells the list its size does not depend on adapter content, so item changes skip
                // a full remeasure.
                holder.binding.stripRv.setHasFixedSize(true)

                replaceScrollListener(
                    holder.binding.stripRv,
                    createScrollListener(
                        viewHolder = holder,
                        strip = strip,
                        stripIndex = holder.absoluteAdapterPosition,
                        itemIndex = itemCount,
                    )
                )
                restoreScrollState(
                    position = position,
                    holder = holder,
                    recyclerViewId = R.id.strip_rv,
                )
            }

            is LargeStripViewHolder -> {
                val strip: Strip = getItem(position)
                // Gets the same shared filterState and row position as the other strips.
                // StripCountUpdater gets the page adapter and strip for the loaded-items callback.
                val largeStripAdapter = LargeStripAdapter(
                    lifecycleOwner = lifecycleOwner,
                    stripItemWrapperBindLambda = StripCardBinder2(
                        adapter = this,
                    ),
                    hasHeights = holder.absoluteAdapterPosition,
                    activeFilterWrapper = filterState,
                    expectedItemCount = itemCount,
                    stripContentLoadedInvoker = StripCountUpdater(
                        pageAdapter = this,
                        strip = strip,
                    ),
                    expandNotVisibleStrips = expandedStrips[strip.stripId] == true
                )

                // A new snap helper is made on each bind, so each attach starts from a fresh
                // helper.
                val snapHelper = PagerSnapHelper()

                // SnapHelper refuses to attach to a list that already has a fling listener. The
                // listener left by a previous bind of this recycled row is cleared first.
                holder.binding.largeStripRv.onFlingListener = null
                holder.binding.largeStripRv.attachSnapHelper(
                    snapHelper,
                    2,
                    LargeStripBindLauncher(
                        holder = largeStripAdapter,
                        binding = holder,
                        adapter = this,
                    ),
                )
                requestData(strip, largeStripAdapter)
                holder.binding.largeStripRv.postDelayed(
                    LargeStripPostRunnable(6, this@PageLayoutAdapter, holder, largeStripAdapter),
                    50,
                )
                (holder.binding.largeStripRv.layoutManager as LinearLayoutManager).run {
                    initialPrefetchItemCount = 4
                }
                // Unlike the small strip, this height comes from getContentHeight and needs only
                // MarginLayoutParams.
                holder.binding.largeStripRv.layoutParams.let { params ->
                    params as ViewGroup.MarginLayoutParams
                    params.height = dimens.getContentHeight()
                    holder.binding.largeStripRv.layoutParams = params
                }
                holder.binding.largeStripRv.adapter = largeStripAdapter
                holder.binding.largeStripRv.setHasFixedSize(true)

                replaceScrollListener(
                    holder.binding.largeStripRv,
                    createScrollListener(
                        viewHolder = holder,
                        strip = strip,
                        stripIndex = holder.absoluteAdapterPosition,
                        itemIndex = itemCount,
                    )
                )
                restoreScrollState(
                    position = position,
                    holder = holder,
                    recyclerViewId = R.id.large_strip_rv,
                )
            }

            is PlaceholderViewHolder -> {
                val strip: Strip = getItem(position)
                throw NullPointerException()
            }

            is GenresStripViewHolder -> {
                val strip: Strip = getItem(position)
                // Genres rows take their own height from getGenreStripHeight, set the same way as
                // the small strip.
                holder.binding.genresStripRv.layoutParams.let {
                    it as ConstraintLayout.LayoutParams
                    it.height = dimens.getGenreStripHeight()
                    holder.binding.genresStripRv.layoutParams = it
                }
                // Genre clicks go through GenreFilterForwarder. The arrow callback gets the strip,
                // holder and bind position.
                val adapter = GenresAdapter(
                    lifecycleOwner = lifecycleOwner,
                    hasHeights = holder.absoluteAdapterPosition,
                    expectedItemCount = itemCount,
                    onClickFilterLambda2 = GenreFilterForwarder(this@PageLayoutAdapter),
                    activeFilterWrapper = filterState,
                    onClickArrowLambda =
                        StripArrowBinder(
                            adapter = this@PageLayoutAdapter,
                            strip = strip,
                            holder = holder,
                            position = position
                        ),
                    expandNotVisibleStrips = expandedStrips[strip.stripId] == true
                )
                requestData(strip, adapter)
                holder.binding.genresStripRv.postDelayed(
                    GenresStripPostRunnable(17, this@PageLayoutAdapter, holder),
                    50,
                )
                (holder.binding.genresStripRv.layoutManager as LinearLayoutManager).run {
                    initialPrefetchItemCount = 4
                }
                holder.binding.genresStripRv.adapter = adapter
                holder.binding.stripTitle.text = strip.title
                // Any non-null perex shows the subtitle, even an empty one. For example, perex ""
                // shows an empty subtitle here but hides it in the portrait row.
                strip.perex?.let { perex ->
                    holder.binding.stripSubtitle.text = perex
                    holder.binding.stripSubtitle.visibility = View.VISIBLE
                }
                if (strip.perex == null) holder.binding.stripSubtitle.visibility = View.GONE

                // A genres title click goes to GenresTitleClickListener and does not depend on the
                // strip.
                holder.binding.stripTitle.setOnClickListener(
                    GenresTitleClickListener(this@PageLayoutAdapter, 5)
                )

                holder.binding.genresStripRv.setHasFixedSize(true)

                replaceScrollListener(
                    holder.binding.genresStripRv,
                    createScrollListener(
                        viewHolder = holder,
                        strip = strip,
                        stripIndex = holder.absoluteAdapterPosition,
                        itemIndex = itemCount,
                    )
                )
                restoreScrollState(
                    position = position,
                    holder = holder,
                    recyclerViewId = R.id.genres_strip_rv,
                )
            }

            is ChannelsStripViewHolder -> {
                val strip: Strip = getItem(position)
                holder.binding.channelsStripRv.layoutParams.let { params ->
                    params as ConstraintLayout.LayoutParams
                    params.height = dimens.getChannelStripHeight()
                    holder.binding.channelsStripRv.layoutParams = params
                }
                // Channel picks go through CategorySelectForwarder, and MarkStripSeen gets the
                // strip for the arrow callback.
                val adapter = ChannelsAdapter(
                    lifecycleOwner = lifecycleOwner,
                    hasHeights = holder.absoluteAdapterPosition,
                    expectedItemCount = itemCount,
                    activeFilterWrapper = filterState,
                    onClickFilterLambda2 = CategorySelectForwarder(this@PageLayoutAdapter),
                    onClickArrowLambda = MarkStripSeen(this@PageLayoutAdapter, strip),
                    expandNotVisibleStrips = expandedStrips[strip.stripId] == true
                )
                requestData(strip, adapter)
                holder.binding.channelsStripRv.postDelayed(
                    ChannelsStripPostRunnable(12, this@PageLayoutAdapter, holder),
                    50,
                )
                (holder.binding.channelsStripRv.layoutManager as LinearLayoutManager).run {
                    initialPrefetchItemCount = 4
                }
                holder.binding.channelsStripRv.adapter = adapter
                // Sets the whole row's height and top margin. A bound row wraps its content. The
                // top margin is 10 dp for the row at position 0 and 28 dp for every later row, so
                // the first row sits closer to the page top.
                holder.binding.root.layoutParams.let {
                    it as ViewGroup.MarginLayoutParams
                    it.height = if (itemCount == 0 && strip.isHideWhenEmpty) {
                        0
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    it.topMargin =
                        if (itemCount == 0 && strip.isHideWhenEmpty) dpToPx(dp = 0)
                        else if (position == 0) dpToPx(dp = 10)
                        else dpToPx(dp = 28)
                    holder.binding.root.layoutParams = it
                }

                holder.binding.stripTitle.text = strip.title
                strip.perex?.let { perex ->
                    holder.binding.stripSubtitle.text = perex
                    holder.binding.stripSubtitle.visibility = View.VISIBLE
                }
                if (strip.perex == null) holder.binding.stripSubtitle.visibility = View.GONE

                holder.binding.channelsStripRv.setHasFixedSize(true)

                replaceScrollListener(
                    holder.binding.channelsStripRv,
                    createScrollListener(
                        viewHolder = holder,
                        strip = strip,
                        stripIndex = holder.absoluteAdapterPosition,
                        itemIndex = itemCount,
                    )
                )
                restoreScrollState(
                    position = position,
                    holder = holder,
                    recyclerViewId = R.id.channels_strip_rv,
                )
            }

            is VerticalStripViewHolder -> {
                val strip: Strip = getItem(position)
                // Inside `with(holder)`, itemCount still resolves to this page adapter, because
                // the holder has no such member, so placementId is the page's row count.
                val adapter = with(
                    holder,
                ) {
                    VerticalStripAdapter(
                        lifecycle = lifecycleOwner,
                        onItemClick = CardBindLambda(this@PageLayoutAdapter),
                        placementId = itemCount,
                        placementIndex = holder.absoluteAdapterPosition,
                        analyticsParams = filterState,
                    )
                }

                // This runnable is posted with no delay and before requestData, unlike the other
                // strips' delayed runnables.
                holder.binding.verticalStripRv.post(VerticalStripPostRunnable(holder, 13))
                requestData(strip, adapter)

                (holder.binding.verticalStripRv.layoutManager as LinearLayoutManager).run {
                    initialPrefetchItemCount = 4
                }
                holder.binding.verticalStripRv.adapter = adapter
                holder.binding.verticalStripRv.setHasFixedSize(true)

                // Vertical rows get no scroll listener, and saveStripState never stores their
                // offset, so this restore reads only what scrollStates already holds for the
                // position.
                restoreScrollState(
                    position = position,
                    holder = holder,
                    recyclerViewId = R.id.vertical_strip_rv,
                )
            }

            is BannerStripViewHolder -> {
                val strip: Strip = getItem(position)
                // The name "bannerStrip" plus stripId is distinct for each strip, so a transition
                // can find this banner's view.
                holder.binding.root.transitionName = StringBuilder().append("bannerStrip")
                    .append(strip.stripId)
                    .toString()
                holder.binding.bannerStripRv.layoutParams.let { params ->
                    params as ViewGroup.MarginLayoutParams
                    dimens.run {
                        // Tablets get a 16:9 height and phones a square one. For example, a 1200
                        // px wide tablet gives 1200 × 0.5625 = 675 px, and a 1080 px wide phone
                        // gives 1080 px.
                        params.height = if (isTablet()) {
                            ResponsiveSizes.LayoutUtils.getScreenWidth(context)
                                .times(other = 0.5625)
                                .toInt()
                        } else ResponsiveSizes.LayoutUtils.getScreenWidth(context)
                    }
                    holder.binding.bannerStripRv.layoutParams = params
                }
                // BannerAdapter takes the whole strip, and StripHeightUpdater gets the strip,
                // holder and position for page-load callbacks.
                val adapter = BannerAdapter(
                    lifecycle = this@PageLayoutAdapter.lifecycleOwner,
                    onItemClick = CardBindLambda2(this@PageLayoutAdapter),
                    activeFilters = filterState,
                    onPageLoaded = StripHeightUpdater(
                        adapter = this@PageLayoutAdapter,
                        strip = strip,
                        holder = holder,
                        position = position
                    ),
                    stripInfo = strip,
                )
                requestData(strip, adapter)
                holder.binding.bannerStripRv.postDelayed(
                    StripPostRunnable(18, this@PageLayoutAdapter, holder),
                    50,
                )
                // A new BannerLayoutManager replaces the list's manager on each bind, before the
                // offset is restored into it. The cast below requires it to be a
                // LinearLayoutManager.
                holder.binding.bannerStripRv.layoutManager = BannerLayoutManager(
                    context = holder.binding.root.context,
                )
                (holder.binding.bannerStripRv.layoutManager as LinearLayoutManager).run {
                    initialPrefetchItemCount = 4
                }
                holder.binding.bannerStripRv.adapter = adapter

                holder.binding.bannerStripRv.setHasFixedSize(true)

                replaceScrollListener(
                    holder.binding.bannerStripRv,
                    createScrollListener(
                        viewHolder = holder,
                        strip = strip,
                        stripIndex = holder.absoluteAdapterPosition,
                        itemIndex = itemCount,
                    )
                )
                restoreScrollState(
                    position = position,
                    holder = holder,
                    recyclerViewId = R.id.banner_strip_rv,
                )
            }

            is UpsellViewHolder -> {
                val strip: Strip = getItem(position)
                // Upsell rows take only the title from the strip. The note and button text come
                // from string resources.
                holder.binding.upsellStripTitle.text = strip.title
                holder.binding.upsellStripNote.text = holder.binding.root.context.getString(
                    R.string.upsell_rules
                )
                holder.binding.upsellStripBtn.text = holder.binding.root.resources.getString(
                    R.string.upsell_try_for_seven_days_two,
                )
                holder.binding.upsellStripBtn.setOnClickListener(
                    UpsellClickListener(this@PageLayoutAdapter, 1)
                )
            }

            is LastSearchedStripViewHolder -> {
                // The whole bind of this row runs as a job on backgroundScope, so detaching the
                // adapter cancels a bind that is still running.
                backgroundScope.launch(block = LastSearchedStripBind(this@PageLayoutAdapter, holder))
            }

            else -> Unit // Do nothing for unsupported view holders
        }
    }

    /**
     * Maps each layout id from getItemViewType back to a holder and inflates it without attaching
     * it to the parent where the binding takes that flag. A view type not listed here throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The small and portrait layouts both give a PortraitStripViewHolder that uses the
            // shared stripPool.
            R.layout.layout_small_strip -> PortraitStripViewHolder(
                binding = PortraitStripBinding.inflate(layoutInflater, parent).apply {
                    stripRv.setRecycledViewPool(stripPool)
                }
            )

            R.layout.layout_large_strip -> LargeStripViewHolder(
                binding = LargeStripBinding.inflate(layoutInflater, parent, false).apply {
                    largeStripRv.setRecycledViewPool(largeStripPool)
                },
            )

            // Genres and channels lists keep their own per-list pools.
            R.layout.layout_genres_strip -> GenresStripViewHolder(
                binding = GenresStripBinding.inflate(layoutInflater, parent, false),
            )

            R.layout.layout_channels_strip -> ChannelsStripViewHolder(
                binding = ChannelsStripBinding.inflate(layoutInflater, parent, false),
            )

            R.layout.layout_upsell -> UpsellViewHolder(
                binding = UpsellStripBinding.inflate(layoutInflater, parent, false),
            )

            R.layout.layout_empty_search_strip -> EmptySearchStripViewHolder(
                binding = EmptySearchStripBinding.inflate(layoutInflater, parent, false),
            )

            R.layout.layout_last_searched_strip -> LastSearchedStripViewHolder(
                binding = LastSearchedStripBinding.inflate(layoutInflater, parent, false),
            )

            R.layout.layout_banner_strip -> BannerStripViewHolder(
                binding = BannerStripBinding.inflate(layoutInflater, parent, false),
            )

            R.layout.layout_vertical_strip -> VerticalStripViewHolder(
                binding = VerticalStripBinding.inflate(layoutInflater, parent, false).apply {
                    verticalStripRv.setRecycledViewPool(verticalStripPool)
                },
            )

            R.layout.layout_portrait_strip -> PortraitStripViewHolder(
                binding = PortraitStripBinding.inflate(layoutInflater, parent).apply {
                    stripRv.setRecycledViewPool(stripPool)
                }
            )

            R.layout.layout_unknown_strip -> UnknownStripViewHolder(
                binding = UnknownStripBinding.inflate(layoutInflater, parent, false),
            )

            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }

    /**
     * The offset is saved before super, while the holder still shows the strip it was bound to.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        saveStripState(holder = holder)
        super.onViewRecycled(holder)
    }

    /**
     * Only the children of both scopes are cancelled, so the adapter can launch again if it is
     * attached to a list later.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        backgroundScope.coroutineContext.cancelChildren()
        uiScope.coroutineContext.cancelChildren()
    }

    /**
     * The page's category filter: the genre picked ([selectedGenre]) goes to every strip row's
     * shared filter, which their item tracking reports.
     */
    fun applyCategoryFilter(filterType: HomepageFilterItem.Category.CategoryType, selectedGenre: String?) {
        // Type NONE clears the filter whatever genre is passed, and any other type stores
        // selectedGenre, null included. For example, (NONE, "drama") gives null. No row is rebound
        // here, so child adapters see the value only through the shared wrapper.
        filterState.filters = if (filterType == HomepageFilterItem.Category.CategoryType.NONE) null else selectedGenre
    }

    /** The unread notification count and the profile's avatar, for the rows that show them. */
    var badgeCount: Int = 0
        /**
         * Changes only through updateBadgeCount, which does not rebind any row.
         */
        private set
    var avatarUrl: String? = null
        /**
         * Changes only through updateAvatar, which also triggers no rebind.
         */
        private set

    fun updateBadgeCount(count: Int) {
        badgeCount = count
    }

    fun updateAvatar(url: String) {
        avatarUrl = url
    }

    /**
     * Serves both the small and the portrait layouts. Bind reads the list, titles, button and
     * gradient views from this binding.
     */
    class PortraitStripViewHolder(val binding: PortraitStripBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Define a constant representing the view type
        companion object {
            const val viewType = 0
        }
    }

    /**
     * Its binding's largeStripRv gets the pager snap helper and the content height at bind.
     */
    class LargeStripViewHolder(
        val binding: LargeStripBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    class GenresStripViewHolder(
        val binding: GenresStripBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    class ChannelsStripViewHolder(
        val binding: ChannelsStripBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    /**
     * Its list uses verticalStripPool and has no scroll listener or saved offset.
     */
    class VerticalStripViewHolder(
        val binding: VerticalStripBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    /**
     * Its list's layout manager is replaced with a BannerLayoutManager on each bind.
     */
    class BannerStripViewHolder(
        val binding: BannerStripBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    class UpsellViewHolder(
        val binding: UpsellStripBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    /**
     * The binding is not kept, and onBindViewHolder has no branch for this holder, so nothing is
     * bound into it.
     */
    class UnknownStripViewHolder(
        binding: UnknownStripBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class PlaceholderViewHolder(placeholderView: View) :
        RecyclerView.ViewHolder(placeholderView)

    /**
     * Its bind runs entirely inside the LastSearchedStripBind job on backgroundScope.
     */
    class LastSearchedStripViewHolder(
        val binding: LastSearchedStripBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The binding is not kept, and the view is shown as inflated, since bind falls to the no-op
     * branch.
     */
    class EmptySearchStripViewHolder(
        binding: EmptySearchStripBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** [playStrip] in the static form the card lambdas call. */
        @JvmStatic
        fun playStrip(adapter: PageLayoutAdapter, stripItem: StripItem, cardView: MaterialCardView) =
            adapter.playStrip(stripItem, cardView)
    }

    /**
     * As a data class with a var field, its equals and hashCode follow the current filters value.
     */
    data class ActiveFilterWrapper(
        var filters: String? = null,
    )
}
