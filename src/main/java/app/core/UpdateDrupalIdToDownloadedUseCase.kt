/*
 * Records a drupal id for a downloaded play id by passing both to the DAO's updateProgress.
 */
package app.core

class UpdateDrupalIdToDownloadedUseCase(
    private val downloadRepository: DownloadedMediaDao
) : UseCase<Unit, UpdateDrupalIdToDownloadedUseCase.Params>() {
    data class Params(val playId: String, val drupalId: Int)
    override suspend fun doWork(params: Params) { downloadRepository.updateProgress(params.playId, params.drupalId) }
}
