package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import cz.obvano.core.adapters.BannerAdapter
import cz.obvano.domain.model.StripItem

/** A tap on a banner card opens its item through the adapter's click callback, with the card for the transition. */
class StripItemClickListener(
    private val onItemClick: (StripItem, MaterialCardView) -> Unit,
    private val item: StripItem,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder,
) : View.OnClickListener {
    constructor(adapter: BannerAdapter, item: StripItem, position: Int, holder: RecyclerView.ViewHolder) :
        this(adapter.onItemClick, item, position, holder)

    /** A small strip card ([StripAdapter]); [kind] tells the card kinds apart. */
    constructor(adapter: StripAdapter, item: StripItem, position: Int, holder: RecyclerView.ViewHolder, kind: Int) :
        this(adapter.onItemClick, item, position, holder)

    override fun onClick(view: View) {
        val card = holder.itemView as? MaterialCardView ?: view as? MaterialCardView ?: return
        onItemClick(item, card)
    }
}
