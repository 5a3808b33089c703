/*
 * Copies id, added and query of each LastSearchedEntity into a SearchEvent and emits the list
 * downstream in the same order; an empty list is emitted empty.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector2(val downstream: FlowCollector<List<SearchEvent>>) : FlowCollector<List<LastSearchedEntity>> {
    override suspend fun emit(value: List<LastSearchedEntity>) {
        val transformedList = value.map { lastSearchedEntity ->
            SearchEvent(lastSearchedEntity.id, lastSearchedEntity.added, lastSearchedEntity.query)
        }
        downstream.emit(transformedList)
    }
}
