package app.core

/**
 * The producer scope of simpleChannelFlow, the same thing as [ScopedChannel].
 */
typealias ChannelSender<T> = ScopedChannel<T>
