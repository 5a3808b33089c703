/*
 * Fetches strips from the repository as a parameterless suspending fetcher.
 */
package app.core

class SourceFlow(
    private val source: StripRepository
) : SuspendingFetcher<Unit, String>() {

    override suspend fun doWork(params: Unit) = source.fetchStrips()
}
