package app.core

/** A DRM playback error (PlaybackError.Drm); [AxinomDrmError] is the Axinom licence server's family. */
interface DrmError
