package app.core

/**
 * Deletes the stored records of every downloaded media.
 */
class DeleteAllDownloadedMediaUseCase(
    private val downloadedMediaDao: DownloadedMediaDao
) : UseCase<Unit, Unit>() {

    override suspend fun doWork(params: Unit) {
        downloadedMediaDao.clearAll()
    }
}
