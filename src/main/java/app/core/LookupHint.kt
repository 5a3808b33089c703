package app.core

/** The location a scope is asked for a classifier from (kotlin-reflect's LookupLocation). */
typealias LookupHint = LookupLocation
