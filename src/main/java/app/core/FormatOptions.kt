package app.core

/** The options a cache key is made under: Coil's request options. */
typealias FormatOptions = coil.request.Options
