package core

import androidx.media3.exoplayer.drm.DrmSession

/** The error a DRM session reports when an offline license cannot be fetched or used. */
typealias LicenseException = DrmSession.DrmSessionException
