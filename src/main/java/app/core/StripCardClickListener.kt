/*
 * On a strip card click, asks the fragment's player view model to open the person detail
 * destination, built from the item id, the clicked card and 24.
 */
package app.core

import app.core.NavigationEvents as Navigator
import com.google.android.material.card.MaterialCardView

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.StripItem

class StripCardClickListener(val fragment: AbstractDetailFragment) : Function2<StripItem, MaterialCardView, Unit> {
	override fun invoke(item: StripItem, view: MaterialCardView) {
		fragment.getPlayerViewModel().navigateToGraph(Navigator.Destination.PersonDetail2(item.itemId, view, 24))
	}
}
