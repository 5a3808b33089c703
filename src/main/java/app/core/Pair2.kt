package app.core

/** Two values: Kotlin's Pair under the name the request builders and view models use. */
typealias Pair2<A, B> = Pair<A, B>
