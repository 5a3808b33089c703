package app.core

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/** The player's error, or null (media3 getPlayerError). */
fun Player.o(): PlaybackException? = playerError
fun Player.B() = pause()
