package core

/** A time of the player's API models (a position, a countdown): the models' Seconds duration. */
typealias PlayerTime = app.core.Seconds
