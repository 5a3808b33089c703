package app.core

/**
 * Listener taking one value, as used for configuration-change listeners: androidx's Consumer.
 */
typealias ConsumerCallback<T> = androidx.core.util.Consumer<T>
