package app.core

import com.evnorix.ottplayer.offline.StoredMediaProvider

/**
 * Callbacks for stored-media events; per-download callbacks receive the StoredMediaProvider they
 * concern.
 */
interface StoredMediaListener {
    fun onDownloadStarted(provider: StoredMediaProvider, error: DownloadError)
    fun onDownloadStateChanged(provider: StoredMediaProvider, status: DownloadState)
    fun onDownloadRemoved(provider: StoredMediaProvider)
    fun onStorageCleared()
    fun onMediaListChanged(downloadedMedia: ArrayList<StoredMediaProvider>)
    fun onSyncFinished()
}
