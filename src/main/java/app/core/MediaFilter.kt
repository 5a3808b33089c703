package app.core

/**
 * The player error a media provider is offered with MediaProvider.matchesFilter before the player
 * handles it.
 */
typealias MediaFilter = PlayerError
