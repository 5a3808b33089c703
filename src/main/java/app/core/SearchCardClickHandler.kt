/*
 * Hands a strip item click and its card view to SearchFragment's click handling for the fragment
 * held here.
 */
package app.core

import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.StripItem
import cz.obvano.search.ui.searchFragment.SearchFragment

class SearchCardClickHandler(val fragment: SearchFragment) :
    Function2<StripItem, MaterialCardView, Unit> {

    override fun invoke(item: StripItem, card: MaterialCardView) {
        SearchFragment.onStripItemClicked(this.fragment, item, card)
    }
}
