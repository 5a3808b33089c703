/*
 * Adapts PageLayoutAdapter.playStrip into a function of strip item and card, with the held
 * viewModel passed first.
 */
package cz.obvano.core.adapters

import com.google.android.material.card.MaterialCardView

import cz.obvano.domain.model.StripItem

public class CardBindLambda(val viewModel: PageLayoutAdapter) : (StripItem, MaterialCardView) -> Unit {
    override fun invoke(item: StripItem, card: MaterialCardView) {
        PageLayoutAdapter.playStrip(viewModel, item, card)
    }
}
