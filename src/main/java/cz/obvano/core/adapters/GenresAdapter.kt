/*
 * Shows paged genre entries as sized buttons, with placeholder cells for slots that hold anything
 * else. Data enters through setCollector, which collects a flow of paging data and submits each
 * value; init also launches GenresLoader and, when showGrid is false, GenresInitializer. All these
 * coroutines share one Dispatchers.Default scope that ends when the lifecycle reaches ON_DESTROY.
 * View types are layout ids, so getItemViewType and onCreateViewHolder must stay in step, and
 * binding wires clicks, tracking and image prefetch for each item.
 */
package cz.obvano.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import common.AdapterItem
import common.AdapterItemDiff
import common.CollectorTarget
import common.ImagePrefetcher
import app.core.ItemTracker
import app.core.trackGenreItem
import app.core.PlaceholderItem
import common.StripLoadInfo
import app.core.ViewState
import app.core.dpToPx
import cz.obvano.core.R
import cz.obvano.core.databinding.ItemGenresStripBinding
import cz.obvano.core.databinding.ItemGenresStripPlaceholderBinding
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * columns and spanSize reach only the tracker call in onBindViewHolder, and showGrid is read only
 * in init, where false adds the GenresInitializer job.
 */
class GenresAdapter(
    private val columns: Int,
    private val spanSize: Int,
    val lifecycle: Lifecycle,
    private val activeFilters: PageLayoutAdapter.ActiveFilterWrapper,
    val onLoadedListener: ((data: StripLoadInfo) -> Unit)?,
    private val onItemClick: ((itemId: String, showId: String, slug: String) -> Unit)?,
    showGrid: Boolean
) : PagingDataAdapter<AdapterItem, RecyclerView.ViewHolder>(AdapterItemDiff.itemCallback), KoinComponent,
    CollectorTarget {

    /** The page adapter's form: its row position and strip count stand for the columns and span. */
    constructor(
        lifecycleOwner: Lifecycle,
        hasHeights: Int,
        expectedItemCount: Int,
        onClickFilterLambda2: ((itemId: String, showId: String, slug: String) -> Unit)?,
        activeFilterWrapper: PageLayoutAdapter.ActiveFilterWrapper,
        onClickArrowLambda: ((data: StripLoadInfo) -> Unit)?,
        expandNotVisibleStrips: Boolean,
    ) : this(hasHeights, expectedItemCount, lifecycleOwner, activeFilterWrapper, onClickArrowLambda, onClickFilterLambda2, expandNotVisibleStrips)

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Resolved from Koin on first access, under a lock, and reused afterwards.
     */
    private val tracker: ItemTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val imageLoader: ImagePrefetcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val viewState: ViewState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    init {
        // Once ON_DESTROY arrives the scope is cancelled, which also stops any collector started
        // by setCollector; a later setCollector call then runs nothing.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
        if (!showGrid) {
            scope.launch {
                GenresInitializer(this@GenresAdapter)(this)
            }
        }
        scope.launch {
            GenresLoader(this@GenresAdapter)(this)
        }
    }

    override fun setCollector(flow: Flow<PagingData<StripItem>>) {
        scope.launch {
            delay(5)
            // collectLatest drops work on a paging value once a newer one arrives; map { it } only
            // re-types each StripItem as AdapterItem, since PagingData cannot be widened by
            // assignment.
            flow.collectLatest { pagingData ->
                this@GenresAdapter.submitData(lifecycle, pagingData.map { it })
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // peek reads the slot without counting as an access, so picking a view type does not
        // trigger page loads; a null slot or any other type gives 0, which onCreateViewHolder
        // turns into a placeholder.
        return when (peek(position)) {
            is StripItem -> R.layout.item_genres_strip
            is PlaceholderItem -> R.layout.item_genres_strip_placeholder
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because a StripViewHolder is only created for the strip view type, which
        // getItemViewType gives only to StripItems; getItem, unlike peek, may prompt loading of
        // more pages.
        if (holder is StripViewHolder) {
            (getItem(position) as cz.obvano.domain.model.StripItem).let { item ->
                holder.binding.genreButton.text = item.title
                val root = holder.binding.root
                // Size and click listener are set on every bind because holders are recycled
                // between positions. Example: on a tablet with widthPixels 1600 and dpToPx(40) =
                // 80, width = (1600 - 80) / 4.5 = 337.7, truncated to 337.
                val params = root.layoutParams as RecyclerView.LayoutParams
                // Tablets fit four and a half genre buttons across the screen
                params.width = if (viewState.isTablet()) {
                    ((viewState.context.resources.displayMetrics.widthPixels - dpToPx(40)) / 4.5).toInt()
                } else {
                    viewState.context.resources.getDimensionPixelSize(R.dimen.strip_genres_width)
                }
                params.height = viewState.getGenreStripHeight()
                root.layoutParams = params
                holder.binding.genreButton.setOnClickListener {
                    onItemClick?.invoke(item.itemId, item.title, item.slug)
                }
                // Runs on every bind, so a position scrolled back into view is reported again.
                tracker.trackGenreItem(
                    item,
                    position,
                    columns,
                    spanSize,
                    activeFilters.filters
                )
                imageLoader.load(item.images)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_genres_strip -> StripViewHolder(
                ItemGenresStripBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        viewType,
                        parent,
                        false
                    )
                )
            )

            R.layout.item_genres_strip_placeholder -> PlaceholderViewHolder(
                ItemGenresStripPlaceholderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )

            else -> PlaceholderViewHolder(
                ItemGenresStripPlaceholderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        }
    }

    inner class StripViewHolder(val binding: ItemGenresStripBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PlaceholderViewHolder(binding: ItemGenresStripPlaceholderBinding) :
        RecyclerView.ViewHolder(binding.root)

}
