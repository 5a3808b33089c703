/*
 * Triggers a fetch on the adapter's current search-history value when invoked.
 */
package cz.obvano.core.adapters

class LastSearchedFlowCollector(private val adapter: PageLayoutAdapter) {
    suspend fun invoke() {
        adapter.searchHistory.value.fetch()
    }
}
