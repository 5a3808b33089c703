package app.core

import java.time.Duration

/** A duration of the player's API models, under the name some of them use. */
typealias Seconds = Duration
