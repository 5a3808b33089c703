package app.core

/** A duration of the player's API models, under the name some of them use. */
typealias RemainingHours = uw1
