package app.core

import com.evnorix.ottplayer.offline.StoredMediaProvider

/**
 * Callbacks for stored-media events; per-download callbacks receive the StoredMediaProvider they
 * concern.
 */
interface StoredMediaListener {
    fun onDownloadStarted(provider: StoredMediaProvider, error: DownloadError) = onDownloadStarted(provider, DownloadStartEvent(error))
    fun onDownloadStateChanged(provider: StoredMediaProvider, status: DownloadState) {}
    fun onDownloadRemoved(provider: StoredMediaProvider) = onMediaRemoved(provider)
    fun onStorageCleared() = onDownloadsResumed()
    fun onMediaListChanged(downloadedMedia: ArrayList<Requirement>) = onMediaListLoaded(null)
    fun onSyncFinished() = onDownloadsPaused()

    // The same events under the names the app's store manager (LocalStoreManager) listens by.
    fun onDownloadStarted(mediaProvider: StoredMediaProvider?, event: DownloadStartEvent?) {}
    fun onMediaRemoved(mediaProvider: StoredMediaProvider) {}
    fun onDownloadsPaused() {}
    fun onMediaListLoaded(providers: ArrayList<StoredMediaProvider>?) {}
    fun onDownloadsResumed() {}
}

/** A listener that ignores every event (the tracker registers it so its listener set is never empty). */
object NoOpStoredMediaListener : StoredMediaListener
