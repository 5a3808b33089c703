package app.core

import cz.obvano.domain.model.DownloadedMedia

/** The records of every downloaded media (the downloads list reads them). */
class DownloadedMediaUseCase(
    private val downloadedMediaDao: DownloadedMediaDao
) : SuspendingFetcher<Unit, List<DownloadedMedia>>() {

    override suspend fun doWork(params: Unit): List<DownloadedMedia> = downloadedMediaDao.getAll()
}
