/*
 * Shows a paged horizontal strip of banner cards, with placeholder rows for EmptyDisposable
 * entries. Items arrive as a Flow passed to setCollector. That flow is collected on an IO
 * coroutine scope and submitted to the paging adapter. The scope is cancelled when the given
 * lifecycle reaches ON_DESTROY, and no later launch runs after that. Each bound card is sized from
 * the screen width, filled from its StripItem and given a click listener; it is also reported to
 * the analytics tracker and marked seen in bookmarks. Services are resolved lazily through Koin on
 * first use.
 */
package cz.obvano.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import app.core.AnalyticsTracker2
import app.core.BannerStripBinding
import app.core.Bookmarks
import app.core.Disposable
import app.core.EmptyDisposable
import coil.ImageLoader
import app.core.ImageUrlBuilder
import app.core.LayoutIds
import app.core.PlaceholderBinding
import app.core.ResponsiveSizes
import app.core.StripDiff
import app.core.StripItemClickListener
import app.core.StripLoadResult
import app.core.StripSource
import app.core.ViewBindingUtils
import app.core.ViewIds2
import app.core.ViewInflater
import app.core.getStripDisplayName
import app.core.getStripSubtitle
import app.core.loadImageWithFallback
import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.Label
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BannerAdapter(
    private val lifecycle: Lifecycle,
    @JvmField val onItemClick: (StripItem, MaterialCardView) -> Unit,
    private val activeFilters: PageLayoutAdapter.ActiveFilterWrapper,
    val onPageLoaded: (StripLoadResult) -> Unit,
    @JvmField val stripInfo: Strip,
) : PagingDataAdapter<Disposable, RecyclerView.ViewHolder>(StripDiff), KoinComponent, StripSource {

    /**
     * This single scope runs every coroutine the adapter starts. It uses Dispatchers.IO and is
     * cancelled only by the ON_DESTROY observer in init.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Each Koin lookup is lazy, so the service is resolved on the first .value access, which here
     * happens during binding.
     */
    private val imageLoader: Lazy<ImageLoader> = inject()
    @JvmField val trackerLazy: Lazy<AnalyticsTracker2> = inject()
    private val bookmarks: Lazy<Bookmarks> = inject()
    private val layoutSizer: Lazy<ResponsiveSizes> = inject()
    private val imageUrlResolver: Lazy<ImageUrlBuilder> = inject()

    inner class StripViewHolder(@JvmField val binding: BannerStripBinding) : RecyclerView.ViewHolder(binding.root)
    inner class PlaceholderViewHolder(binding: PlaceholderBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
        // BannerInitializer is started on the scope as soon as the adapter is constructed, and it
        // receives this adapter.
        scope.launch {
            BannerInitializer(this@BannerAdapter).run()
        }
    }

    override fun setCollector(flow: Flow<PagingData<StripItem>>) {
        scope.launch {
            // collectLatest abandons work on an older PagingData as soon as a newer one arrives.
            // Each StripItem is widened to Disposable unchanged so it fits the adapter's element
            // type.
            flow.collectLatest { pagingData ->
                submitData(lifecycle, pagingData.map<StripItem, Disposable> { it })
            }
        }
    }

    /**
     * StripItem rows get the banner layout and EmptyDisposable rows get the placeholder layout.
     * Anything else returns 0, including a null item that has not loaded yet, and
     * onCreateViewHolder also builds a placeholder for 0.
     */
    override fun getItemViewType(position: Int) =
        getItem(position).let {
            when (it) {
                is StripItem -> LayoutIds.item_banner_strip
                is EmptyDisposable -> LayoutIds.item_banner_strip_placeholder
                else -> 0
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LayoutIds.item_banner_strip) {
            val view = ViewInflater.inflate(parent, LayoutIds.item_banner_strip, parent, false)
            // id always holds the most recently looked-up view ID. When a lookup fails, the
            // exception below therefore names the first required child that is missing.
            var id = ViewIds2.description
            val description = ViewBindingUtils.findChildViewById(id, view) as TextView?
            if (description != null) {
                id = ViewIds2.image_placeholder
                val imagePlaceholder = ViewBindingUtils.findChildViewById(id, view) as ImageView?
                if (imagePlaceholder != null) {
                    id = ViewIds2.promo_content
                    val promoContent = ViewBindingUtils.findChildViewById(id, view) as TextView?
                    if (promoContent != null) {
                        id = ViewIds2.small_strip_lock
                        val smallStripLock = ViewBindingUtils.findChildViewById(id, view) as ImageView?
                        if (smallStripLock != null) {
                            id = ViewIds2.small_strip_lock_prima
                            val smallStripLockPrima = ViewBindingUtils.findChildViewById(id, view) as ImageView?
                            if (smallStripLockPrima != null) {
                                id = ViewIds2.strip_image
                                val stripImage = ViewBindingUtils.findChildViewById(id, view) as ImageView?
                                if (stripImage != null) {
                                    id = ViewIds2.subtitle
                                    val subtitle = ViewBindingUtils.findChildViewById(id, view) as TextView?
                                    if (subtitle != null) {
                                        id = ViewIds2.title
                                        val title = ViewBindingUtils.findChildViewById(id, view) as TextView?
                                        if (title != null) {
                                            // The inflated root is itself the card, so a layout
                                            // with another root type would throw
                                            // ClassCastException here.
                                            val card = view as MaterialCardView
                                            val binding = BannerStripBinding(
                                                card, description, imagePlaceholder, promoContent, smallStripLock,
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
            }
            // Reached only when one of the nested lookups above returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        return when (viewType) {
            LayoutIds.item_banner_strip_placeholder ->
                PlaceholderViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent))
            else ->
                PlaceholderViewHolder(PlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StripViewHolder) {
            // The cast holds because getItemViewType gives the StripViewHolder layout only to
            // StripItem rows.
            val item = getItem(position) as StripItem
            // Builds a per-item transition name from itemId, so itemId 42 gives "bannerStrip42".
            holder.binding.root.transitionName = "bannerStrip${item.itemId}"

            val root = holder.binding.root
            // Every banner spans the full screen width. On tablets the height is 0.5625 of the
            // width, so a width of 1200 px gives 675 px. On other devices the card is square, with
            // height equal to width.
            root.layoutParams = (root.layoutParams as RecyclerView.LayoutParams).apply {
                width = ResponsiveSizes.LayoutUtils.getScreenWidth(layoutSizer.value.context)

                val sizes = layoutSizer.value
                height = if (sizes.isTablet) {
                    (ResponsiveSizes.LayoutUtils.getScreenWidth(sizes.context) * 0.5625).toInt()
                } else {
                    ResponsiveSizes.LayoutUtils.getScreenWidth(sizes.context)
                }
            }

            // The URL is built from the item's square image. A null images or square value is
            // passed on as null.
            val imageUrl = imageUrlResolver.value.buildImageUrl(item.images?.square, 4, 4, null)
            // Inicializuje loader obrázků před načtením
            val loader = imageLoader.value
            // The placeholder view is handed to the loader for the fallback case.
            holder.binding.stripImage.loadImageWithFallback(imageUrl, holder.binding.imagePlaceholder, true)

            // A null additionals or labels list makes the comparison false, so the badge stays
            // hidden. A null distribution likewise hides the lock.
            holder.binding.smallStripLockPrima.isVisible = item.additionals?.labels?.any { it.type == Label.ORIGINALS.type } == true
            holder.binding.smallStripLock.isVisible = item.distribution?.showLock == true
            holder.binding.title.text = item.itemTitle
            holder.binding.description.text = item.perex
            holder.binding.promoContent.isVisible = item.hasSpecialLabel()
            holder.binding.promoContent.text = item.findLabelText()

            holder.binding.title.text = item.getStripDisplayName()

            // Aktualizujeme subtitle
            val subtitleText = item.getStripSubtitle(holder.binding.root.context)
            holder.binding.subtitle.text = subtitleText
            // isVisible = false sets GONE, so a blank subtitle takes no space in the card.
            holder.binding.subtitle.isVisible = subtitleText.isNotBlank()

            // Click listener
            holder.binding.root.setOnClickListener(StripItemClickListener(this, item, position, holder))

            // This runs on every bind. A card that scrolls away and is bound again is therefore
            // reported and marked seen again.
            trackerLazy.value.trackStripItemImpression(item, position, 1, 1, activeFilters.filters)
            bookmarks.value.markSeen(item.itemId)
        }
    }
}
