package app.core

/** A type argument with its variance: kotlin-reflect's own class. */
typealias TypeProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjection
