package app.core

/** The player view (its class is PlaybackController; its saved state keys say OttPlayerView). */
typealias OttPlayerView = PlaybackController
