package app.core

/**
 * A stream bytes are written to: Okio's Sink.
 */
typealias RawSink = okio.Sink
