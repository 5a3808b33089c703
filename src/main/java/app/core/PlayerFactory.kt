package app.core

/** Callers hand trackPlayback the screen's nav controller. */
typealias PlayerFactory = NavController2
