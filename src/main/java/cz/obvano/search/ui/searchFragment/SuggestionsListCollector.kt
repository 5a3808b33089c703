/*
 * Sends each emitted autocomplete list to the results adapter, first setting the adapter's query
 * to the search field's current text.
 */
package cz.obvano.search.ui.searchFragment

import app.core.SearchAutocomplete
import kotlinx.coroutines.flow.FlowCollector

class SuggestionsListCollector(private val fragment: SearchFragment) :
    FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        fragment.resultsAdapter?.query = fragment.binding.searchEditText.editText?.text.toString()
        @Suppress("UNCHECKED_CAST")
        fragment.resultsAdapter?.submitList(value as List<SearchAutocomplete>)
    }
}
