/*
 * A use case that saves one downloaded media item by handing it to the repository's updateMedia.
 */
package app.core

import cz.obvano.domain.model.DownloadedMedia

class SaveDownloadedMediaUseCase(private val downloadRepository: DownloadRepository) :
    UseCase<Unit, SaveDownloadedMediaUseCase.Params>() {

    override suspend fun doWork(param: Params) {
        downloadRepository.updateMedia(downloadedMedia = param.downloadedMedia)
    }

    /**
     * Wraps the single media item to fit UseCase's one-parameter shape.
     */
    data class Params(val downloadedMedia: DownloadedMedia)

    companion object {
        /** The params under the name the offline store builds them by. */
        @Suppress("FunctionName")
        fun DownloadParams(downloadedMedia: DownloadedMedia) = Params(downloadedMedia)
    }

}
