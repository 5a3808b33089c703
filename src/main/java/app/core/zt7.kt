package app.core

/** TrackGroupArray under its minified name. */
typealias zt7 = TrackGroupArray
