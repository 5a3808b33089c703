package app.core

/** Kotlin's function of no arguments, under the name the function classes import. */
typealias Function0<R> = () -> R
