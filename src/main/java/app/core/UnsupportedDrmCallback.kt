/*
 * When invoked, reports an unsupported DRM scheme on the error channel as an
 * IllegalArgumentException naming the scheme.
 */
package app.core

import com.evnorix.ottplayer.MediaProvider

internal class UnsupportedDrmCallback (
    private val errorChannel: FlowCallback<DrmSession>,
    private val drmData: MediaProvider.DrmData
) : Function0<Unit> {
    
    override fun invoke() {
        errorChannel.onError(IllegalArgumentException("Unsupported DRM scheme '${drmData.scheme}'"))
    }
}
