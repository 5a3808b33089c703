package app.core

/**
 * The sending side of a channel: kotlinx.coroutines' SendChannel.
 */
typealias SendTarget<E> = kotlinx.coroutines.channels.SendChannel<E>
