/*
 * Suspend wrapper that calls the factory, so each call yields whatever PagingSource the factory
 * builds.
 */
package app.core

import androidx.paging.PagingSource

class PagerFlowCoroutine(
    private val pagerFactory: () -> PagingSource<Any, Any>
) {
    suspend fun invokeSuspend(): PagingSource<Any, Any> {
        return pagerFactory()
    }
}
