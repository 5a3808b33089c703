/*
 * Declares the hooks that tie a paging state to a source: attach, detach, invalidate, and load by
 * load type.
 */
package app.core

import androidx.paging.LoadType
import androidx.paging.PagingState

interface PagingStateConnection<Key : Any, Value : Any> {
    fun attach(pagingState: PagingState<Key, Value>)

    fun invalidate()

    fun detach(pagingState: PagingState<Key, Value>)

    fun load(type: LoadType, pagingState: PagingState<Key, Value>)
}
