/*
 * Wraps a two-argument function over a StripItem and its card so that calling it passes both to
 * PageLayoutAdapter.playStrip.
 */
package cz.obvano.core.adapters

import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.StripItem
import kotlin.jvm.internal.Lambda

class CardBindLambda2(
    val cardHandler: PageLayoutAdapter,
) : Lambda<Unit>(2), Function2<StripItem, MaterialCardView, Unit> {
    override fun invoke(item: StripItem, card: MaterialCardView) {
        cardHandler.playStrip(item, card)
    }
}
