package app.core

/** The configuration source ConfigProviderFactory resolves and hands to ProviderHolder2 (a ValueProvider). */
typealias ConfigService = ValueProvider
