/*
 * Passes the query of each autocomplete it receives to SearchFragment.search.
 */
package app.core

import cz.obvano.search.ui.searchFragment.SearchFragment

class SearchQueryHandler(val fragment: SearchFragment) :
    Function1<SearchAutocomplete, Unit> {
    override fun invoke(autocomplete: SearchAutocomplete) {
        fragment.search(autocomplete.query)
    }
}
