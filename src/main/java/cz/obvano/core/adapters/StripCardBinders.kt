package cz.obvano.core.adapters

import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.StripItem

/** A tap on a small strip card opens its item ([PageLayoutAdapter.playStrip]). */
class SmallStripCardBinder(private val adapter: PageLayoutAdapter) : (StripItem, MaterialCardView) -> Unit {
    override fun invoke(item: StripItem, card: MaterialCardView) = adapter.playStrip(item, card)
}

/** A tap on a large strip card opens its item ([PageLayoutAdapter.playStrip]). */
class StripCardBinder2(private val adapter: PageLayoutAdapter) : (StripItem, MaterialCardView) -> Unit {
    override fun invoke(item: StripItem, card: MaterialCardView) = adapter.playStrip(item, card)
}
