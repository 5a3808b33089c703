package app.core

/**
 * An in-memory byte buffer that is both source and sink: Okio's Buffer.
 */
typealias Buffer2 = okio.Buffer
