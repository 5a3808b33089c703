/*
 * A click handler passed as a two-argument function that forwards the clicked strip item and its
 * card to the search fragment's click routine.
 */
package app.core

import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.StripItem
import cz.obvano.search.ui.searchFragment.SearchFragment

class SearchStripClickHandler(private val fragment: SearchFragment) : Function2<StripItem, MaterialCardView, Unit> {

    override fun invoke(item: StripItem, card: MaterialCardView) {
        SearchFragment.onStripItemClicked(this.fragment, item, card)
    }
}
