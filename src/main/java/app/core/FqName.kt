package app.core

/** A fully qualified name of a Kotlin/Java declaration: kotlin-reflect's FqName. */
typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName
