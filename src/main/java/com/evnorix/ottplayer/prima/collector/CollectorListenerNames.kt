package com.evnorix.ottplayer.prima.collector

/** The player's error listener under the Prima collector's name. */
typealias ErrorListener = app.core.PlayerErrorCallback

/** The player's full-screen listener under the Prima collector's name. */
typealias FullscreenListener = app.core.FullscreenEventListener

/** A stored position's length in milliseconds, as the collector reads it. */
internal val java.time.Duration.durationMs: Long get() = toMillis()
