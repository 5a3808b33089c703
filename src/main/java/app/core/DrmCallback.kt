package app.core

import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback

/** The DRM licence callback: media3's MediaDrmCallback. */
typealias DrmCallback = MediaDrmCallback

/** The callback a [DrmCallbackWrapper] hands the requests on to. */
typealias DrmCallbackSource = MediaDrmCallback

typealias ProvisionRequest = ExoMediaDrm.ProvisionRequest

typealias KeyRequest = ExoMediaDrm.KeyRequest
