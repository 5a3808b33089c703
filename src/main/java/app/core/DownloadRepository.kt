package app.core

import cz.obvano.domain.model.DownloadedMedia

/**
 * The downloaded media's store as the save use case and the detail view model name it: the downloaded-media DAO
 * (ProvideSaveDownloadedMediaUseCaseDefinition builds SaveDownloadedMediaUseCase from the DAO).
 */
typealias DownloadRepository = DownloadedMediaDao

/** Stores the media's record; one stored under the same play id is replaced. */
suspend fun DownloadedMediaDao.updateMedia(downloadedMedia: DownloadedMedia) = insert(downloadedMedia)
