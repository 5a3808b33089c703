package app.core

/**
 * A source of pages loaded by key: the paging library's PagingSource.
 */
typealias ji5<Key, Value> = androidx.paging.PagingSource<Key, Value>
