package app.core

/** Minified name of Coil's cache policy (ENABLED, READ_ONLY, WRITE_ONLY, DISABLED), as the image helpers set it. */
typealias ma0 = coil.request.CachePolicy
