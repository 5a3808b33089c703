/*
 * Shows each emitted movie batch in the fragment's movies section. The adapter gets the query and
 * count as overrides and then the list, the title arrow is updated from the list size, and the
 * subtitle or the movies group is shown depending on whether the list is empty.
 */
package cz.obvano.search.ui.searchFragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class MoviesStripCollector(private val fragment: SearchFragment) :
    FlowCollector<SearchViewModel.ItemsWithSearchParams> {
    override suspend fun emit(value: SearchViewModel.ItemsWithSearchParams) {
        val list = value.items
        val query = value.query
        val spanOverride = value.count
        // Both overrides are set before submitList; a null adapter skips all three calls, but the
        // arrow and visibility updates still run.
        fragment.moviesAdapter?.stripIdOverride = query
        fragment.moviesAdapter?.spanOverride = spanOverride
        fragment.moviesAdapter?.submitList(list)
        SearchFragment.updateArrowIcon(
            fragment,
            fragment.binding.moviesTitle,
            list.size
        )
        // Subtitle and group visibility are always opposite: for example, a list of zero items
        // shows the subtitle and hides the group.
        fragment.binding.moviesSubtitle.visibility =
            if (list.isEmpty()) View.VISIBLE else View.GONE
        fragment.binding.groupMovies.visibility =
            if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
