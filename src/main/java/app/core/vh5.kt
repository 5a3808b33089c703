package app.core

/** Paging's PagingData under its minified name. */
typealias vh5<T> = androidx.paging.PagingData<T>
