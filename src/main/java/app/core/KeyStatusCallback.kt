package app.core

/** Takes the DRM key statuses to the player view, which limits the video to the playable streams. */
typealias KeyStatusCallback = PlaylistCallback

/** The player setup, run on the main thread with a media provider's loaded result. */
typealias LoadSuccessTask = PlayerSetupTask
