/*
 * Wraps PageLayoutAdapter.playStrip as a (StripItem, MaterialCardView) -> Unit, the same shape as
 * BannerAdapter's onItemClick.
 */
package cz.obvano.core.adapters

import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.StripItem

class StripCardBinder(private val adapter: PageLayoutAdapter) : Function2<StripItem, MaterialCardView, Unit> {
    override fun invoke(item: StripItem, card: MaterialCardView) {
        adapter.playStrip(item, card)
    }
}
