package app.core

/** Cancels the previous paging data and hands over to the next one. */
internal suspend fun SharedPagingData.cachedIn(next: SharedPagingData): SharedPagingData {
    // Only the receiver's job is cancelled; next is returned as given.
    eventCache.job.cancel(null)
    return next
}
