/*
 * Passes each page snapshot from the upstream through to the collector. When the strip has an
 * editorial source, it first fetches items for that source and applies one separator per fetched
 * item before emitting.
 */
package app.core

import androidx.paging.PagingData
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HybridStripItemsFlow(private val upstream: Flow<*>, private val sourceArgs: StripContentLoader.Params, private val repository: StripContentLoader, private val sourceKey: String?, private val filters: List<String>?) : Flow<PagingData<StripItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<StripItem>>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                var result = value as PagingData<StripItem>?
                val editorial = sourceArgs.strip.editorialDataSource
                if (editorial != null) {
                    // The fetch runs again for every upstream emission and suspends the collector
                    // until it returns. The filter indexes default to an empty list, and no
                    // channel or genre is set.
                    val remoteItems = repository.stripUseCase.getStripItems(
                        GetRecombeeUsersToItemWork.Params(
                            userId = sourceKey.toString(),
                            scenario = editorial.scenario,
                            applyFilter = true,
                            strip = sourceArgs.strip,
                            indexes = filters.orEmpty(),
                            channelId = null,
                            genreId = null,
                        )
                    )
                    val data = remoteItems.data
                    if (data != null) {
                        for (remote in data) {
                            // Separators are applied in the fetched order. A null page stays null
                            // and is not emitted.
                            result = result?.applySeparator(NullableStripItemFilter(remote))
                        }
                    }
                }
                if (result != null) {
                    collector.emit(result)
                }
            }
        })
    }

}
