package app.core

import androidx.media3.datasource.DataSource as DrmHttpClient
import androidx.media3.datasource.DataSource.Factory as DrmClient
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import androidx.media3.exoplayer.drm.DrmSessionEventListener as DrmEventListener
import androidx.media3.exoplayer.drm.MediaDrmCallbackException as DrmCallbackException
import androidx.media3.exoplayer.drm.UnsupportedDrmException as DrmSetupException
import com.evnorix.ottplayer.MediaProvider

class DrmSessionRunner(factory: DrmHttpClient.Factory) {
    val client: DrmClient = factory

    fun <T> openDrmSession(
        data: MediaProvider.DrmData,
        options: DrmSessions.Options?,
        block: (DrmSession) -> T
    ): T {
        val manager = DrmSessions.create(data, client, options)
        val dispatcher = DrmEventListener.EventDispatcher()

        val session = DrmSession(manager, dispatcher)
        // Setup errors become code 2 and session errors 1 or 3; other exceptions from block pass
        // through unchanged.
        try {
            return block(session)
        } catch (e: DrmSetupException) {
            throw DrmException(2)
        } catch (e: DrmSessionException) {
            // Only a callback cause yields code 1.
            throw if (e.cause is DrmCallbackException) {
                DrmException(1)
            } else {
                DrmException(3)
            }
        }
    }
}
