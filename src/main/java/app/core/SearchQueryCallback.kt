/*
 * Forwards each search event's query to the fragment's search.
 */
package app.core

import cz.obvano.search.ui.searchFragment.SearchFragment

class SearchQueryCallback(private val fragment: SearchFragment) :
	Function1<SearchEvent, Unit> {
	override fun invoke(event: SearchEvent) {
		fragment.search(event.query)
	}
}
