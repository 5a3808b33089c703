package app.core

/** Kotlin's function of one argument, under the name the function classes import. */
typealias Function1<P1, R> = kotlin.jvm.functions.Function1<P1, R>
