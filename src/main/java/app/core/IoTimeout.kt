package app.core

/**
 * The timeout of a response source, the same as [Timeout]: Okio's Timeout.
 */
typealias IoTimeout = okio.Timeout
