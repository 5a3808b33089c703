package app.core

import androidx.media3.exoplayer.offline.DownloadRequest

/**
 * Reports to the callback that a Google DAI stream can not be downloaded.
 */
class DaiDownloadErrorHandler(private val errorCallback: FlowCallback<DownloadRequest>) : Function0<Unit> {
    override fun invoke() {
        // Always reports failure without attempting any download.
        errorCallback.onError(IllegalStateException("Google DAI stream can not be downloaded"))
    }
}
