package app.core

class CastSessionSource(
    val sessionRepository: DownloadedMediaDao
) : SuspendingFetcher<Unit, List<Session2>>() {
    /**
     * The key is ignored; every load returns the full getAll list.
     */
    override suspend fun load(key: Unit): List<Session2> {
        return sessionRepository.getAll()
    }
}
