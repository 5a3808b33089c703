package app.core

/** The DRM of the media cannot be opened on this device; message is the provider's text for it. */
class DrmPlaybackError(val message: String) : PlayerError() {
    override fun toString() = "DrmPlaybackError(message=$message)"
}
