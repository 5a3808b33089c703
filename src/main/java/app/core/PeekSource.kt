package app.core

/**
 * The source returned by peek: a buffered source reading ahead without consuming.
 */
typealias PeekSource = BufferedSource
