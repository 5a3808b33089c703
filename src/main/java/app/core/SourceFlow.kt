package app.core

class SourceFlow(
    private val source: StripRepository
) : SuspendFetcher<Unit, String>() {

    /**
     * Delegates straight to fetchStrips; the Unit parameter is not used.
     */
    override suspend fun fetch(params: Unit) = source.fetchStrips()
}
