package app.core

/** The attributes attached to a Kotlin type: kotlin-reflect's own class. */
typealias TypeAttributes = kotlin.reflect.jvm.internal.impl.types.TypeAttributes
