package app.core

/** The player view's playback error listeners, under the name it keeps them by. */
typealias PlaybackErrorListener = PlayerErrorCallback
