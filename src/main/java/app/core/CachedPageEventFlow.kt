/*
 * Folds indexed paging events into a page store and replays the store as events whose indices run
 * up to the last recorded index. One mutex guards both the index and the store, so a replay never
 * sees half an update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core

import androidx.paging.PageEvent

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FlattenedPageController<T : Any> {
    private var lastIndex: Int = -1
    private val pageStore = PageStore<T>()
    private val mutex = Mutex()

    suspend fun record(indexedEvent: IndexedValue<PageEvent<T>>) {
        mutex.withLock {
            lastIndex = indexedEvent.index
            pageStore.applyEvent(indexedEvent.value)
        }
    }

    suspend fun getIndexedPages(): List<IndexedValue<PageEvent<T>>> {
        mutex.withLock {
            val events = pageStore.toEvents()
            // Numbering ends at the last recorded index.
            val eventIndex = lastIndex - events.size + 1
            return events.mapIndexed { index, event ->
                IndexedValue(eventIndex + index, event)
            }
        }
    }
}
