/*
 * Looks up the signed-in user, then finds each downloaded media that has no metadata. For each one
 * it fetches the video detail and writes the detail's playId and drupalId back to the download,
 * with all jobs running in parallel.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Refreshes every downloaded media whose metadata is missing, one async job per media
internal suspend fun CoroutineScope.checkDownloadedVideos(context: LoginAccountChecker) {
    // With no profile or no userId, nothing is fetched or updated.
    val userId = context.useCases.userProfileUseCase.execute()?.userId ?: return
    val downloads = context.useCases.downloadedMediaUseCase.execute()
    val deferred = downloads.filter { it.metadata == null }.map { media ->
        async {
            // A null detail makes that job return null, so the media is skipped and the other jobs
            // go on.
            val detail = context.useCases.videoDetailUseCase.doWork(VideoDetailUseCase.Params(media.vdmId, userId)).data
                ?: return@async null
            context.useCases.downloadUpdateUseCase.update(UpdateDrupalIdToDownloadedUseCase.Params(detail.playId, detail.drupalId))
        }
    }
    // awaitAll keeps this function suspended until every job ends and rethrows the first job
    // failure.
    deferred.awaitAll()
}

/**
 * Delegates to doWork.
 */
internal suspend fun UpdateDrupalIdToDownloadedUseCase.update(params: UpdateDrupalIdToDownloadedUseCase.Params) = doWork(params)
