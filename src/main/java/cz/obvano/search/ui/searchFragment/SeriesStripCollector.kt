/*
 * Shows each emitted series batch in the fragment's series section. The adapter gets the query and
 * count as overrides and then the list, the title arrow is updated from the list size, and the
 * subtitle or the series group is shown depending on whether the list is empty.
 */
package cz.obvano.search.ui.searchFragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class SeriesStripCollector(private val fragment: SearchFragment) :
    FlowCollector<SearchViewModel.ItemsWithSearchParams> {
    override suspend fun emit(value: SearchViewModel.ItemsWithSearchParams) {
        val list = value.items
        val query = value.query
        val spanOverride = value.count
        // Both overrides are set before submitList; a null adapter skips all three calls, but the
        // arrow and visibility updates still run.
        fragment.seriesAdapter?.stripIdOverride = query
        fragment.seriesAdapter?.spanOverride = spanOverride
        fragment.seriesAdapter?.submitList(list)
        SearchFragment.updateArrowIcon(
            fragment,
            fragment.binding.seriesTitle,
            list.size
        )
        // Subtitle and group visibility are always opposite: for example, a list of zero items
        // shows the subtitle and hides the group.
        fragment.binding.seriesSubtitle.visibility =
            if (list.isEmpty()) View.VISIBLE else View.GONE
        fragment.binding.groupSeries.visibility =
            if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
