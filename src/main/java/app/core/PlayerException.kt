package app.core

/** The player's playback exception (media3's ExoPlaybackException) under the name the app catches it by. */
typealias PlayerException = androidx.media3.exoplayer.ExoPlaybackException
