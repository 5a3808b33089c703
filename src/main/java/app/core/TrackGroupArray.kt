package app.core

/** The track groups of a media period (media3). */
typealias TrackGroupArray = androidx.media3.exoplayer.source.TrackGroupArray
