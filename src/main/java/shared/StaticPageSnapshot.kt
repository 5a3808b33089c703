@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE")

package shared

import androidx.paging.PageEvent
import androidx.paging.PagingData

/** What a static list of [data] shows before its stream is collected: paging's cached refresh of it. */
class StaticPageSnapshot<T : Any>(private val data: List<T>) : () -> PageEvent.Insert<T>? {
    override fun invoke(): PageEvent.Insert<T>? = PagingData.from(data).cachedEvent()
}
