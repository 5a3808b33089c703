package app.core

import androidx.paging.PagingData

/** An entry of a strip's list: a strip item or a placeholder. */
typealias StripListItem = EmptyMarker2

/** One page set of a strip, as the strip adapters submit it. */
typealias ResultData<T> = PagingData<T>
