package shared

import androidx.paging.PagingData

/** A page stream's data, as the strip adapters submit it. */
typealias PageData<T> = PagingData<T>
