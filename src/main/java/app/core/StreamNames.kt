package app.core

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/* The coroutine and paging types under the names the list view models give them. */

/** A channel of messages (kotlinx Channel). */
typealias MessageChannel<T> = Channel<T>

/** The stream a channel's messages are read from (a Flow). */
typealias ChannelStream<T> = Flow<T>

/** A stream of pages kept for the life of a scope (a Flow). */
typealias CachedStream<T> = Flow<T>

/** Pages cached in a scope: collectors share the loaded pages instead of loading them again. */
object PagedDataCaching {
    fun <T : Any> cacheIn(pages: Flow<PagingData<T>>, scope: CoroutineScope): Flow<PagingData<T>> = pages.cachedIn(scope)
}
