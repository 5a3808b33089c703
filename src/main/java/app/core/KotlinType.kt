package app.core

/** A Kotlin type as the reflection descriptors describe it: kotlin-reflect's own class. */
typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
