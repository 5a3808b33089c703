package shared

import androidx.paging.PagingDataAdapter

/** The list adapter of paged strips. */
typealias PagedDataAdapter<T, VH> = PagingDataAdapter<T, VH>
