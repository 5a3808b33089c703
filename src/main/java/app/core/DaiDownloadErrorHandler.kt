package app.core

import app.core.MediaDownloadResult as DownloadResult

/**
 * Reports to the callback that a Google DAI stream can not be downloaded.
 */
class DaiDownloadErrorHandler(private val errorCallback: FlowCallback<DownloadResult>) : Function0<Unit> {
    override fun invoke() {
        // Always reports failure without attempting any download.
        errorCallback.onError(IllegalStateException("Google DAI stream can not be downloaded"))
    }
}
