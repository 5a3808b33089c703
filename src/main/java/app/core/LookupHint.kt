package app.core

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation

/** The location a scope is asked for a classifier from (kotlin-reflect's LookupLocation). */
typealias LookupHint = LookupLocation
