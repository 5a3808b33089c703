package app.core

/** One type argument of a type: Kotlin reflection's type projection. */
typealias PagedItem = kotlin.reflect.KTypeProjection
