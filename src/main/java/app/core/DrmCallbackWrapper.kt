/*
 * Wraps a MediaDrmCallback and passes requests through unchanged, with one exception. On the first
 * key-request failure whose DrmException cause has the invalid-signature text in its response
 * body, it throws NotProvisionedException instead. Later failures propagate unchanged.
 */
package app.core

import android.media.NotProvisionedException
import androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest
import androidx.media3.exoplayer.drm.MediaDrmCallback
import java.util.UUID

internal class DrmCallbackWrapper(private val drmCallback: MediaDrmCallback) : MediaDrmCallback {
    /**
     * Set once and never reset, so the conversion happens at most once per wrapper instance.
     */
    private var licenseInvalidated = false
    override fun executeProvisionRequest(uuid: UUID, request: ProvisionRequest): ByteArray {
        return drmCallback.executeProvisionRequest(uuid, request)
    }

    override fun executeKeyRequest(uuid: UUID, request: KeyRequest): ByteArray {
        try {
            return drmCallback.executeKeyRequest(uuid, request)
        } catch (e: Exception) {
            if (!licenseInvalidated && e.cause is DrmException &&
                (e.cause as DrmException).responseBody?.contains("The signature of the license request is invalid.") == true
            ) {
                licenseInvalidated = true
                throw NotProvisionedException("Clear cached DRM license")
            }
            throw e
        }
    }
}
