package app.core

/** The stream format, under the name the general media provider uses for it. */
typealias VideoCategory = StreamFormat
