/*
 * Turns a tap on a strip card into navigation: it takes the sheet's view model, closes the sheet,
 * and then asks the view model to navigate. The destination and its arguments come entirely from
 * the tapped StripItem, and the tapped card is passed along with them.
 */
package app.core

import com.google.android.material.card.MaterialCardView
import cz.obvano.contentDetail.ui.upsellWithListBottomSheet.UpsellWithListBottomSheet
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** A tap on a title in the upsell sheet's strip: the sheet closes and the title's detail opens (a series' show detail). */
class UpsellStripCallback(private val sheet: UpsellWithListBottomSheet) : (StripItem, MaterialCardView) -> Unit {
    override fun invoke(item: StripItem, card: MaterialCardView) {
        val viewModel = sheet.getViewModel<UpsellWithListViewModel>()
        sheet.dismiss()
        // Only the SERIES type uses ShowDetail2, with itemId as showId. Every other type uses
        // VideoDetail2, with itemId as videoId plus the item's own showId. Both set playSource to
        // "upsell" and firstInBackstack to false.
        viewModel.navigateToGraph(
            if (item.type == StripType.SERIES) NavigationEvents.Destination.ShowDetail2(
                showId = item.itemId, cardView = card, stripType = item.type, drupalId = item.drupalId,
                playSource = "upsell", playId = item.playId, recommId = item.recommId, affiliation = item.affiliation,
                firstInBackstack = false
            ) else NavigationEvents.Destination.VideoDetail2(
                videoId = item.itemId, cardView = card, stripType = item.type, drupalId = item.drupalId,
                playSource = "upsell", playId = item.playId, recommId = item.recommId, affiliation = item.affiliation,
                firstInBackstack = false, showId = item.showId
            )
        )
    }
}
