/*
 * Shows a paged list of person cards, each with a square image and a title, and uses placeholder
 * rows for positions that are not loaded yet or hold placeholder items. Data comes in through
 * setCollector, which collects a Flow of PagingData on a background scope and submits each
 * emission bound to the given lifecycle. getItemViewType maps each item to a layout ID,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills person cards,
 * records a view and preloads navigation for that person. The scope is cancelled at ON_DESTROY,
 * which stops both the collection and the initializer.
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
import com.google.android.material.card.MaterialCardView
import common.ImageLoadingService
import app.core.ImageUrlBuilder
import app.core.ImageUtils
import common.ListItem
import common.ListItemDiffCallback
import common.PersonNavigator
import common.StripCollector
import common.Tracker
import app.core.trackView
import common.ViewHolderPlaceholder
import cz.obvano.core.R
import cz.obvano.core.databinding.ItemPersonsStripBinding
import cz.obvano.core.databinding.ItemPersonsStripPlaceholderBinding
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PersonsStripAdapter(
    val lifecycle: Lifecycle,
    private val onItemClick: (item: StripItem, view: MaterialCardView) -> Unit
) : PagingDataAdapter<ListItem,
        RecyclerView.ViewHolder>(ListItemDiffCallback),
    StripCollector, KoinComponent {

    /**
     * Both span values are fixed at 1, and selection is never assigned, so trackView always gets
     * null extraData.
     */
    val spanSize = 1
    val gridSpan = 1
    val selection: StripSelection.Selection? = null

    /**
     * This scope runs on Dispatchers.Default, not the main thread, and lasts until the observer in
     * init cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds the running collection, so a later setCollector call can cancel it before it starts a
     * new one.
     */
    private var collectJob: Job? = null

    /**
     * Koin resolves each dependency lazily, on first access.
     */
    private val imageLoader by inject<ImageLoadingService>()
    private val tracker by inject<Tracker>()
    private val personNavigator by inject<PersonNavigator>()
    private val imageUrlBuilder by inject<ImageUrlBuilder>()

    init {
        // The initializer runs asynchronously, so it may not have finished when the constructor
        // returns.
        scope.launch {
            PersonsStripInitializer(this@PersonsStripAdapter)
        }
        // After cancellation, launch on this scope starts no work, so setCollector has no effect
        // once the lifecycle is destroyed.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
    }

    /**
     * View types are layout IDs, and resource IDs are never zero, so DEFAULT_VIEW_TYPE cannot
     * collide with them. Null items that are not yet loaded map to the placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is StripItem -> R.layout.item_persons_strip
            null, is ViewHolderPlaceholder -> R.layout.item_persons_strip_placeholder
            else -> DEFAULT_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // ItemViewHolder is only created for the item_persons_strip view type, which
                // getItemViewType returns only for StripItem.
                val item = getItem(position) as StripItem
                holder.binding.run {
                    // For example, itemId 42 at adapter position 3 gives "personStrip423".
                    root.transitionName =
                        "personStrip${item.itemId}${holder.absoluteAdapterPosition}"
                    // images may be null, and then a null square is passed to the builder.
                    val imageUrl = imageUrlBuilder(item.images?.square, 4, 4, null)
                    // Resolves the injected image loader before the image is loaded
                    imageLoader
                    ImageUtils.loadImageWithFallback(
                        stripImage,
                        imageUrl,
                        imagePlaceholder,
                        true,
                    )
                    title.text = item.itemTitle
                    // The listener captures the item bound now, together with the card root view.
                    root.setOnClickListener { onItemClick(item, holder.binding.root) }
                }
                // Tracking happens on every bind, so a position that is rebound after scrolling is
                // tracked again.
                tracker.trackView(item, position, span = gridSpan, spanSize = spanSize,
                     extraData = selection?.extraData)
                personNavigator.preloadTransitionLayoutPerson(item.itemId)
            }

            is PlaceholderViewHolder -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout ID that getItemViewType returned.
        return when (viewType) {
            R.layout.item_persons_strip -> ItemViewHolder(
                ItemPersonsStripBinding.inflate(
                    LayoutInflater.from(
                        parent.context,
                    ), parent, false
                )
            )

            R.layout.item_persons_strip_placeholder -> PlaceholderViewHolder(
                ItemPersonsStripPlaceholderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    inner class PlaceholderViewHolder(binding: ItemPersonsStripPlaceholderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun setCollector(flow: Flow<PagingData<StripItem>>) {
        /**
         * Cancelling first ensures that only one flow feeds the adapter at a time.
         */
        collectJob?.cancel()
        collectJob = scope.launch {
            delay(5)
            // The lifecycle overload of submitData returns at once, so each new emission simply
            // replaces the previous submission.
            flow.collectLatest { pagingData ->
                this@PersonsStripAdapter.submitData(
                    lifecycle,
                    pagingData.map { value -> value },
                )
            }
        }
    }

    inner class ItemViewHolder(val binding: ItemPersonsStripBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
