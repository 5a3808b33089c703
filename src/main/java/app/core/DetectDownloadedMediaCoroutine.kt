/*
 * Emits only the downloaded media whose tracked progress has reached completion.
 */
package app.core

internal suspend fun OfflineViewModel.detectAnyDownloadedMedia() {
    // Media with no progress entry fall back to defaultProgress().
    val progressMap = downloadTracker.progress.value

    // Only media that is fully downloaded
    val downloadedMedia = downloadedMediaLoader.get()
        .filter { progressMap.getOrDefault(it.mediaId, defaultProgress()) >= 1.0f }

    downloadedMediaFlow.emit(downloadedMedia)
}
