/*
 * Holds the suspended state of a paging-source generation for fetcher, keeping the saved fetcher,
 * source, latest result and label in fields. Each resume stores the incoming result, sets label's
 * sign bit, and calls xf5.a again with this continuation.
 */
package app.core

import app.core.h21
import app.core.j21
import androidx.paging.PagingSource
import app.core.xf5

/**
 * Continuation that keeps the state of a suspended paging-source generation of [fetcher].
 */
class GenerateNewPagingSourceContinuation(
    @JvmField val fetcher: xf5<Any, Any>,
    completion: h21<Any?>?
) : j21(completion) {
    @JvmField var savedFetcher: xf5<*, *>? = null
    @JvmField var savedSource: PagingSource<*, *>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return xf5.a(fetcher, null, this)
    }
}
