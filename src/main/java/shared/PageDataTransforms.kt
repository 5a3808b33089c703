package shared

import androidx.paging.PagingData
import androidx.paging.map

/** Paging data operators in the form the adapters call them. */
object PageDataTransforms {

    fun <T : Any, R : Any> map(data: PagingData<T>, transform: suspend (T) -> R): PagingData<R> = data.map(transform)
}
