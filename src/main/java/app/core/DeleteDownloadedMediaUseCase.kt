package app.core

/**
 * Deletes the stored record of one downloaded media, by its play id.
 */
class DeleteDownloadedMediaUseCase(
    private val downloadedMediaDao: DownloadedMediaDao
) : UseCase<Unit, DeleteDownloadedMediaUseCase.MediaRemoveAction>() {

    override suspend fun doWork(params: MediaRemoveAction) {
        downloadedMediaDao.deleteByUrl(params.playId)
    }

    data class MediaRemoveAction(val playId: String)
}
