package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that maps the stored last-searched entries of [upstream] to [SearchEvent] lists.
 *
 * @param upstream the source [Flow] to transform.
 */
class MappedFlow2(
    val upstream: Flow<List<LastSearchedEntity>>
) : Flow<List<SearchEvent>> {
    override suspend fun collect(collector: FlowCollector<List<SearchEvent>>) {
        // Each collect starts a new upstream collection, and every upstream list produces one
        // mapped list.
        upstream.collect(MappingCollector2(collector))
    }
}
