package app.core

/** Paging's PagingDataAdapter under its minified name. */
typealias ai5<T, VH> = androidx.paging.PagingDataAdapter<T, VH>
