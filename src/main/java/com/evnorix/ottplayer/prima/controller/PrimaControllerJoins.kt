package com.evnorix.ottplayer.prima.controller

import android.graphics.Bitmap
import app.core.OttPlayerView
import app.core.formatTime
import com.evnorix.ottplayer.MediaProvider

/**
 * Whether the player waits for the user's play once the media is loaded (no autoplay, not casting): the
 * controller then shows the playback prompt.
 */
val OttPlayerView.nextPlayEnabled: Boolean
    get() = !shouldAutoPlay()

/** What the playback prompt shows over the waiting player: the provider's cover; null shows no prompt. */
val MediaProvider.streamUrl: Bitmap?
    get() = coverBitmap

/** A player time (ms) as the dashboards print it (the live delay). */
fun Long.formatDuration(): String = formatTime(this)
