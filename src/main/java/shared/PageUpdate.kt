package shared

import androidx.paging.LoadStates

/** An update of a page stream, as the strip initializers submit it: a static list (paging's PageEvent.StaticList). */
sealed class PageUpdate<T : Any> {
    class StaticList<T : Any>(
        val data: List<T>,
        val sourceLoadStates: LoadStates?,
        val mediatorLoadStates: LoadStates?,
    ) : PageUpdate<T>()
}
