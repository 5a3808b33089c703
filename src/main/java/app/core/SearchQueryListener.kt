/*
 * Each search event launches a coroutine in the view model's viewModelScope on dispatchers.io. The
 * coroutine passes the view model and the event to DeleteLastSearchAction.bind.
 */
package app.core

import androidx.lifecycle.viewModelScope
import cz.obvano.search.ui.searchFragment.SearchFragment
import kotlinx.coroutines.launch

class SearchQueryListener(private val fragment: SearchFragment) : (SearchEvent) -> Unit {
    override fun invoke(it: SearchEvent) {
        with(fragment.viewModel) {
            viewModelScope.launch(dispatchers.io) {
                DeleteLastSearchAction.bind(this@with, it)
            }
        }
    }

}
