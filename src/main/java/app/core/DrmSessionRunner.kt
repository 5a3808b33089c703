/*
 * Runs a caller's block inside a DRM session built from the given DRM data, options and the stored
 * data source factory. DRM errors thrown by the block are rethrown as DrmException codes, and any
 * other exception passes through unchanged.
 */
package app.core

import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.MediaDrmCallbackException
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import com.evnorix.ottplayer.MediaProvider

class DrmSessionRunner(factory: DataSource.Factory) {
    val client: DataSource.Factory = factory

    fun <T> openDrmSession(
        data: MediaProvider.DrmData,
        options: DrmSessions.Options?,
        block: (DrmSession) -> T
    ): T {
        val manager = DrmSessions.create(data, client, options)
        val dispatcher = DrmSessionEventListener.EventDispatcher()

        val session = DrmSession(manager, dispatcher)
        try {
            // The session is used only inside the block, and the result is returned as is.
            return block(session)
        } catch (e: UnsupportedDrmException) {
            // The mapping is: unsupported DRM gives 2; a session error caused by a
            // MediaDrmCallbackException gives 1; any other session error gives 3.
            throw DrmException(2)
        } catch (e: DrmSessionException) {
            throw if (e.cause is MediaDrmCallbackException) {
                DrmException(1)
            } else {
                DrmException(3)
            }
        }
    }
}
