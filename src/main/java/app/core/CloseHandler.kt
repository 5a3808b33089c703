package app.core

/**
 * Called once a channel is closed, with the close cause or null.
 */
typealias CloseHandler = (Throwable?) -> kotlin.Unit
