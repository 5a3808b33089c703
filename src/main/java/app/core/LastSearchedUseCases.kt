package app.core

import kotlinx.coroutines.flow.Flow

/** The last searched queries (Room, lastSearched) as they change. */
class LastSearchedUseCase(private val lastSearched: ContentRepository) :
    SuspendingFetcher<Unit, Flow<List<SearchEvent>>>() {
    override suspend fun doWork(params: Unit): Flow<List<SearchEvent>> = MappedFlow2(lastSearched.getState())
}

/** Clears the search history (every lastSearched row). */
class DeleteAllSearchesUseCase(private val lastSearched: ContentRepository) {
    suspend fun fetch() = lastSearched.refresh()
}
