/*
 * Passes a clicked strip item and its card view on to the adapter's playStrip method.
 */
package cz.obvano.core.adapters

import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.StripItem

internal class StripCardClickHandler(private val adapter: PageLayoutAdapter) : (StripItem, MaterialCardView) -> Unit {
    override fun invoke(item: StripItem, card: MaterialCardView) {
        adapter.playStrip(item, card)
    }
}
