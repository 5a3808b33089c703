package app.core

/** Where a name lookup is made from, for incremental compilation's records: kotlin-reflect's LookupLocation. */
typealias LookupLocation = kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
