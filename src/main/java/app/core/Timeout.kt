package app.core

/**
 * A deadline and timeout for a source or sink: Okio's Timeout.
 */
typealias Timeout = okio.Timeout
