/*
 * Shows a paged strip of StripItem cards in a RecyclerView, mixing real items with placeholders. A
 * caller passes a PagingData flow to setCollector, which collects it on an IO scope and submits
 * each value to the adapter. The adapter maps each position to a layout in getItemViewType and
 * inflates the matching holder; for real items it binds the image, titles, watch progress and
 * click handlers, then logs an impression. Helpers come lazily from Koin, and the scope lives
 * until the given lifecycle reaches ON_DESTROY.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.Dispatchers
import kotlin.time.Duration.Companion.seconds

/**
 * Items are held as EmptyMarker2, so one paged list can carry both StripItem and PlaceholderItem.
 * StripDiff.itemCallback decides which items count as the same across updates.
 */
class StripPagingAdapter(
    private val showEpisodeImages: Boolean,
    private val lifecycle: Lifecycle,
    private val onItemClick: (StripItem, MaterialCardView) -> Unit,
    @JvmField val onItemSelected: (StripItem) -> Unit,
    private val onAction: (GeneralListEvent) -> Unit
) : PagingDataAdapter<EmptyMarker2, RecyclerView.ViewHolder>(StripDiff.itemCallback), KoinComponent, StripSource {

    /** The general lists' form: every click on an item (card, expand or item action) goes to the list's handler. */
    constructor(
        showEpisodeImages: Boolean,
        lifecycle: Lifecycle,
        onStripClicked: (StripItem) -> Unit,
        onExpandActionClicked: (StripItem) -> Unit,
        onItemActionClicked: (StripItem) -> Unit,
    ) : this(showEpisodeImages, lifecycle, { item, _ -> onStripClicked(item) }, onItemActionClicked, { })

    /**
     * Every collector launched here runs in this scope, including those started by setCollector.
     * It is cancelled on ON_DESTROY, which stops all of them together.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * These dependencies are resolved from Koin on first use, which is the first bind, not
     * construction.
     */
    private val imageOptions by lazy { get<ImageLoader>() }

    private val analytics by lazy { get<AnalyticsTracker2>() }

    private val tracker by lazy { get<StripItemTracker>() }

    private val formatter by lazy { get<ImageUrlBuilder>() }

    init {
        scope.launch { loadStateFlow.collectLatest { } }

        scope.launch { onPagesUpdatedFlow.collectLatest { } }

        // Ties the scope to the given lifecycle, so the collecting coroutines end when the screen
        // is destroyed.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
    }

    /**
     * Each call launches another collector in the shared scope. Every new PagingData goes through
     * an identity map that widens StripItem to EmptyMarker2 and is then handed to submitData with
     * the adapter's lifecycle.
     */
    override fun setCollector(flow: Flow<PagingData<StripItem>>) {
        scope.launch {
            delay(5L)
            flow.collectLatest { pagingData ->
                submitData(lifecycle, pagingData.map<StripItem, EmptyMarker2> { it })
            }
        }
    }

    /**
     * The view type is the layout id. StripItem and PlaceholderItem each get their own layout;
     * anything else, including a null slot that is not loaded yet, gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val strip = getItem(position)) {
            is StripItem -> R.layout.item_general_list
            is PlaceholderItem -> R.layout.item_general_list_placeholder
            else -> 0
        }
    }

    /**
     * Type 0 and any unknown type fall back to the placeholder layout, so every position still
     * gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_general_list -> {
                val binding = ItemGeneralListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StripViewHolder(binding)
            }

            R.layout.item_general_list_placeholder -> {
                val binding = ItemGeneralListPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlaceholderViewHolder(binding)
            }

            else -> {
                val binding = ItemGeneralListPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlaceholderViewHolder(binding)
            }
        }
    }

    /**
     * Only StripViewHolder is filled in; placeholder holders keep their layout as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StripViewHolder -> {
                // The cast relies on this holder type being created only for positions whose item
                // is a StripItem.
                val item = getItem(position) as StripItem

                // Parts are joined with no separator. For example, itemId 12, stripId 3 and
                // adapter position 4 give "smallStrip1234"; a null strip appends "null".
                holder.binding.root.transitionName = buildString {
                    append("smallStrip")
                    append(item.itemId)
                    append(item.strip?.stripId)
                    append(holder.absoluteAdapterPosition)
                }

                // Episodes use the parent program's landscape image only when showEpisodeImages is
                // set. Every other case uses the item's own landscape image, and either one may be
                // null.
                val imageURL: String? =
                    if (showEpisodeImages && item.type == StripType.EPISODE)
                        item.additionals?.programImages?.landscape
                    else
                        item.images?.landscape

                holder.binding.episodeImage.loadImage(
                    url = formatter.buildImageUrl(imageURL, 2, 2, null),
                    placeholder = R.drawable.ic_image_placeholder,
                    fallback = true,
                    options = imageOptions,
                )

                // The progress bar appears only on the two continue-watching slugs, and only when
                // viewPortion is above 0: 0 or null hides it, while 40 shows it at 40. Setting
                // GONE in every other branch keeps a recycled view from showing a previous item's
                // bar.
                val isContinueWatchingStrip =
                    item.strip?.slug == "continueWatching" || item.strip?.slug == "continueWatchingHideable"

                if (isContinueWatchingStrip) {
                    val viewPortion = item.additionals?.viewPortion ?: 0
                    val showProgress = viewPortion > 0
                    holder.binding.smallStripWatchProgress.visibility =
                        if (showProgress) View.VISIBLE else View.GONE
                    if (showProgress) {
                        holder.binding.smallStripWatchProgress.progress = item.additionals?.viewPortion ?: 0
                    }
                } else {
                    holder.binding.smallStripWatchProgress.visibility = View.GONE
                }

                // Movies build the second line from origin, year and length in minutes, dropping
                // null parts. For example, origins ["CZ","SK"], a year and videoLength 5400 give
                // "CZ, SK, <year>, <90-minute string>". Any type not listed leaves the title and
                // second line untouched.
                when (item.type) {
                    StripType.MOVIE -> {
                        holder.binding.title.text = item.itemTitle
                        holder.binding.episodeSecondLine.text = buildList {
                            val origin = item.additionals?.origin?.joinToString(", ")
                            if (!origin.isNullOrEmpty()) { add(origin) }
                            add(item.additionals?.year)
                            add(item.additionals?.videoLength?.toLong()?.seconds?.let {
                                holder.binding.root.context.getString(
                                    R.string.content_detail_movie_duration_m,
                                    it.inWholeMinutes
                                )
                            })
                        }.filterNotNull().joinToString(", ")
                        holder.binding.episodeSecondLine.visibility = View.VISIBLE
                    }

                    StripType.EPISODE -> {
                        holder.binding.title.text = StripTextFormatter.episodeTitle(item)
                        holder.binding.episodeSecondLine.text = StripTextFormatter.secondLine(item, holder.binding.root.context)
                        holder.binding.episodeSecondLine.visibility = View.VISIBLE
                    }

                    StripType.SERIES -> {
                        holder.binding.title.text = item.itemTitle
                        holder.binding.episodeSecondLine.text = StripTextFormatter.secondLine(item, holder.binding.root.context)
                        holder.binding.episodeSecondLine.visibility = View.VISIBLE
                    }

                    else -> {}
                }

                // Listeners are set again on every bind so they capture the current item; the card
                // click also passes the root card view.
                holder.binding.root.setOnClickListener {
                    onItemClick(item, holder.binding.root)
                }

                holder.binding.actionView.setOnClickListener {
                    onItemSelected(item)
                }

                // The impression and the item id are reported on every bind, so scrolling back to
                // an item reports it again. sectionId is fixed at 1, and sectionIndex is the
                // holder's adapter position.
                analytics.trackImpression(
                    item = item,
                    position = position,
                    sectionId = 1,
                    sectionIndex = holder.absoluteAdapterPosition,
                    null
                )

                tracker.track(
                    itemId = item.itemId
                )
            }
        }
    }

    /**
     * This holder keeps no binding reference, because nothing is bound into the placeholder
     * layout.
     */
    inner class PlaceholderViewHolder(binding: ItemGeneralListPlaceholderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class StripViewHolder(val binding: ItemGeneralListBinding) : RecyclerView.ViewHolder(binding.root)
}
