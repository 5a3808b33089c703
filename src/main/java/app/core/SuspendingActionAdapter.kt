/*
 * Serves StripRepository.load() as a SuspendFetcher that takes Unit as its input.
 */
package app.core

class SuspendingActionAdapter(val source: StripRepository) : SuspendFetcher<StripData>() {
    override suspend fun apply(input: Unit): StripData = source.load()
}
