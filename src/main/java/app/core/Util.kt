package app.core

/** Moshi's helpers of the generated JSON adapters (unexpectedNull, missingProperty...). */
typealias Util = com.squareup.moshi.internal.Util
