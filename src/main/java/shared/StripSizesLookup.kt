package shared

/** Resolves the responsive sizes for a strip adapter on first use: the first commit's KoinServiceProvider. */
typealias StripSizesLookup = app.core.KoinServiceProvider
