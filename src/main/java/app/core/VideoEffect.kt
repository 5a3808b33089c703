package app.core

/** An effect drawn over the video on the player's gfx surface: a colour filter in ARGB. */
data class VideoEffect(val filterColor: Int)
