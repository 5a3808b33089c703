package app.core

import androidx.paging.PagingData

/**
 * Turns each upstream value into a [PagingData] built from its cached event flow and
 * passes it to [downstream].
 */
class CachedPagingCollector<T>(private val downstream: bi2<PagingData<Any>>) : bi2<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a yv4 throws ClassCastException.
        val multicasted = value as yv4<*>
        val events = qi2(ri2(vv4(multicasted, null), multicasted.c.e), wv4(multicasted, null))
        val parent = multicasted.b
        downstream.emit(
            PagingData(events, parent.b, parent.c, xv4(multicasted))
        )
    }
}
