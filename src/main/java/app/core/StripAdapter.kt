/*
 * Binds content items into fixed-size small strip cards. On each bind it sizes the card and its
 * image from the injected dimensions and loads the image. It then sets the promo, lock, progress
 * and subtitle views from the item's data, adds a click listener, and reports an impression and a
 * shown event to the injected trackers. StripDiff.itemCallback decides item identity when a new
 * list is submitted.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import cz.obvano.domain.model.Label
import cz.obvano.domain.model.StripItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.core.AnalyticsTracker2 as ResolveServiceAction
import app.core.AnalyticsTracker2 as ServiceResolver
import app.core.ImageUrlBuilder as DependencyLookup
import app.core.ResponsiveSizes as DimensionsProvider

class StripAdapter(
    val onItemClick: (StripItem, MaterialCardView) -> Unit,
    private val spanCount: Int
) : ListAdapter<EmptyMarker2, RecyclerView.ViewHolder>(StripDiff.itemCallback), KoinComponent {

    /** Section id for analytics. Can be overridden. */
    var stripIdOverride: String? = null

    /** Span count for analytics. Can be overridden. */
    var spanOverride: Int? = null

    /** View type hint for analytics. */
    val viewTypeHint: Int = 
        1

    /** Strip ID for tracking. */
    val stripId: String? = null

    /**
     * This and tracker have the same aliased type, and Koin resolves both lazily on first access.
     */
    private val favoriteTracker: ServiceResolver by inject()

    private val tracker: ResolveServiceAction by inject()

    private val resourceProvider: KoinSingletonLazy by inject()

    private val imageUrlBuilder: DependencyLookup by inject()

    private val dimensions: DimensionsProvider by inject()

    /**
     * The layout ids double as view types. Entries of any other class get 0.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is StripItem -> R.layout.item_small_strip
        is EmptyDisposable -> R.layout.item_small_strip_placeholder
        else -> 0
    }

    /** ViewHolder for the strip items. */
    inner class StripViewHolder(val binding: ItemSmallStripBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only StripViewHolder holders are bound. The entry at this position is cast to StripItem, so
     * it must be one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StripViewHolder) {
            val item: StripItem = getItem(position) as StripItem
            // Joins the item id and the strip id. For example, item 42 in strip "top" gives
            // "smallStrip42top", and a missing strip adds "null" at the end.
            holder.binding.root.transitionName = "smallStrip" + item.itemId + item.strip?.stripId

            val stripImage: ShapeableImageView = holder.binding.stripImage
            
            // The changed params are set back on the view so that the new size is applied. The
            // root below gets the same width and height as the image.
            val layoutParams: ConstraintLayout.LayoutParams = stripImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = dimensions.getStripSmallWidth()
            layoutParams.height = dimensions.getStripSmallHeight()
            stripImage.layoutParams = layoutParams

            val layoutParams1 = holder.binding.root.layoutParams as RecyclerView.LayoutParams
            layoutParams1.width = dimensions.getStripSmallWidth()
            layoutParams1.height = dimensions.getStripSmallHeight()
            holder.binding.root.layoutParams = layoutParams1

            val imageUrl = imageUrlBuilder.buildImageUrl(
                item.images?.portraitOrLandscape, 1, 1, null
            )
            ImageUtils2.loadImageWithFallback(
                stripImage,
                imageUrl,
                holder.binding.imagePlaceholder,
                true,
            )

            val promoContent: TextView = holder.binding.promoContent
            promoContent.visibility = if (item.hasSpecialLabel()) View.VISIBLE else View.GONE
            promoContent.text = item.findLabelText()

            val smallStripLockPrima: ImageView = holder.binding.smallStripLockPrima
            // The trailing == true turns a null from the safe-call chain into false, so missing
            // additionals or labels hide the icon.
            val hasOriginals = item.additionals?.labels?.any { it.type == Label.ORIGINALS.type } == true
            smallStripLockPrima.visibility = if (hasOriginals) View.VISIBLE else View.GONE

            val smallStripLock: ImageView = holder.binding.smallStripLock
            smallStripLock.visibility = if (item.distribution?.showLock == true) View.VISIBLE else View.GONE

            // A null viewPortion counts as 0. A positive value shows both the play button and the
            // bar: 40, for example, sets the bar's progress to 40. Zero or a negative value hides
            // both.
            val intValue: Int = item.additionals?.viewPortion ?: 0
            val hasProgress = intValue > 0
            val smallStripPlayButton: ImageView = holder.binding.smallStripPlayButton
            smallStripPlayButton.visibility = if (hasProgress) View.VISIBLE else View.GONE

            val smallStripWatchProgress: ProgressBar = holder.binding.smallStripWatchProgress
            smallStripWatchProgress.visibility = if (hasProgress) View.VISIBLE else View.GONE

            if (hasProgress) {
                val intValue1: Int = item.additionals?.viewPortion ?: 0
                smallStripWatchProgress.progress = intValue1
            }

            val titleSmallStrip: TextView = holder.binding.title
            titleSmallStrip.text = item.itemTitle
            // A new listener is built on every bind, so it always refers to the item and position
            // this holder now shows.
            holder.binding.root.setOnClickListener(
                StripItemClickListener(
                    this,
                    item,
                    position,
                    holder,
                    1,
                )
            )

            // This overrides the visibility set by the originals check above. Since the last
            // assignment wins, the view ends up shown only when hasNewLabel is true.
            holder.binding.smallStripLockPrima.visibility =
                if (item.hasNewLabel()) View.VISIBLE else View.GONE

            holder.binding.smallStripLock.visibility =
                if (item.distribution?.showLock == true) View.VISIBLE else View.GONE

            // Replaces the itemTitle text set earlier, so the formatter's display name is what
            // stays on screen.
            holder.binding.title.text = StripTextFormatter.getStripDisplayName(item)
            val subtitleText: String = StripTextFormatter.getStripSubtitle(item, holder.binding.root.context)
            holder.binding.subtitle.text = subtitleText
            // A subtitle that is empty or only whitespace hides the view.
            holder.binding.subtitle.visibility = if (subtitleText.isNotBlank()) View.VISIBLE else View.GONE
            // This runs on every bind, so an item that is bound again reports another impression.
            tracker.trackStripImpression(
                item,
                position,
                viewTypeHint,
                spanCount,
                stripId,
                spanOverride,
                stripIdOverride,
            )
            favoriteTracker.onItemShown(item.itemId)
        }
    }

    /**
     * viewType is not consulted here. Every holder is a StripViewHolder built from
     * ItemSmallStripBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return StripViewHolder(
            ItemSmallStripBinding.inflate(inflater, parent, false)
        )
    }

}
