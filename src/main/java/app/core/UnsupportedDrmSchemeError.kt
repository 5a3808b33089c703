package app.core

import com.evnorix.ottplayer.MediaProvider

/** The device cannot open the DRM scheme the media needs. */
class UnsupportedDrmSchemeError(val scheme: MediaProvider.DrmData.Scheme) : PlayerError() {
    override fun toString() = "UnsupportedDrmSchemeError(scheme=$scheme)"
}
