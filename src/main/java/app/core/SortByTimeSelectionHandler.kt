/*
 * Reports a picked episode ordering to the tracker, closes the sort sheet, then publishes the
 * ordering as a fragment result.
 */
package app.core

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import cz.obvano.contentDetail.ui.sortByTimeBottomSheet.SortByTimeBottomSheet
import cz.obvano.domain.model.EpisodeOrdering

class SortByTimeSelectionHandler(private val sheet: SortByTimeBottomSheet) : (EpisodeOrdering) -> Unit {
    override fun invoke(selectedItem: EpisodeOrdering) {
        sheet.tracker.trackShare(sheet.binding.title.text.toString(), selectedItem.label)
        sheet.findNavController().popBackStack()
        // The same string serves as both the request key and the bundle key, so a listener must
        // use it for both.
        sheet.setFragmentResult("result_selected_sort_item", bundleOf("result_selected_sort_item" to selectedItem))
    }
}
