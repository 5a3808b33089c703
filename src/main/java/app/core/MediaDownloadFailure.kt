/*
 * Zero-argument callback that, when invoked, passes the FlowCallback an IllegalArgumentException
 * saying the provider's media id cannot be downloaded.
 */
package app.core

import androidx.media3.exoplayer.offline.DownloadRequest
import com.evnorix.ottplayer.MediaProvider

private class MediaDownloadFailure(
    private val provider: MediaProvider,
    private val callback: FlowCallback<DownloadRequest>
) : Function0<Unit> {

    override fun invoke() {
        callback.onError(
            IllegalArgumentException(
                "MediaProvider with id '" + provider.getMediaInfo().id + "' can not be downloaded."
            )
        )
    }
}
