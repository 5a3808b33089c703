/*
 * Returns the DAO's stored downloaded-media records as sessions; the Unit key is ignored.
 */
package app.core

import cz.obvano.domain.model.DownloadedMedia as Session2

class CastSessionSource(
    val sessionRepository: DownloadedMediaDao
) : SuspendingFetcher<Unit, List<Session2>>() {
    override suspend fun doWork(key: Unit): List<Session2> {
        return sessionRepository.getAll()
    }
}
