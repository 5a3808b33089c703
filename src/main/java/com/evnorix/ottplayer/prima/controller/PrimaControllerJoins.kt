package com.evnorix.ottplayer.prima.controller

import android.graphics.Bitmap
import app.core.OttPlayerView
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
