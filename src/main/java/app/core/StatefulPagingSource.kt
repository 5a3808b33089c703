package app.core

/**
 * Star projection lets implementations keep any state type.
 */
interface StatefulPagingSource<Key : Any, Value : Any> : PagingBridge<Key, Value> {
    val state: MutableStateHolder<*>

    suspend fun load(): InitialRefreshMode
}
