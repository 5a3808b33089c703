package app.core

/** Kotlin's compiled-lambda base (kotlin.jvm.internal.Lambda) under its minified name; the argument is the arity. */
typealias e14 = kotlin.jvm.internal.Lambda<Unit>
