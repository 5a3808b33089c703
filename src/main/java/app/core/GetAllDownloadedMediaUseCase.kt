package app.core

import cz.obvano.domain.model.DownloadedMedia

/**
 * Every downloaded media stored on the device, as the DAO returns them.
 */
class GetAllDownloadedMediaUseCase(
    private val downloadedMediaDao: DownloadedMediaDao
) : UseCase<List<DownloadedMedia>, Unit>() {
    override suspend fun doWork(params: Unit): List<DownloadedMedia> = downloadedMediaDao.getAll()
}
