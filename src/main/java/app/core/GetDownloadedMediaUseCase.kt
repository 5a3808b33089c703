package app.core

import cz.obvano.domain.model.DownloadedMedia

/**
 * The stored record of one downloaded media, by its play id; null when none is stored.
 */
class GetDownloadedMediaUseCase(
    private val downloadedMediaDao: DownloadedMediaDao
) : UseCase<DownloadedMedia?, GetDownloadedMediaUseCase.Params>() {

    override suspend fun doWork(params: Params): DownloadedMedia? = downloadedMediaDao.getByUrl(params.playId)

    data class Params(val playId: String)
}
