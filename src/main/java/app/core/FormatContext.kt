package app.core

/** The options a cache key is made under: Coil's request options. */
typealias FormatContext = coil.request.Options
