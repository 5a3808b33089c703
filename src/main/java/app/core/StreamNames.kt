package app.core

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Pages cached in a scope: collectors share the loaded pages instead of loading them again. */
object PagedDataCaching {
    fun <T : Any> cacheIn(pages: Flow<PagingData<T>>, scope: CoroutineScope): Flow<PagingData<T>> = pages.cachedIn(scope)
}
