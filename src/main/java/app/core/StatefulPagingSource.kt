/*
 * A paging bridge with a mutable state flow and a suspending load.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow

interface StatefulPagingSource<Key : Any, Value : Any> : PagingBridge<Key, Value> {
    val state: MutableStateFlow<*>

    suspend fun load(): InitialRefreshMode
}
