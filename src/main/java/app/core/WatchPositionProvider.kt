package app.core

/** The player's watch duration callback, under the name the player view creates it by. */
typealias WatchPositionProvider = PlaybackWatchListener
