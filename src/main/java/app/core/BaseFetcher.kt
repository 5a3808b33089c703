package app.core

/** A use case that takes no parameters and answers at once (a flow, a value) from invoke. */
abstract class BaseFetcher<R> {

    abstract fun invoke(params: Unit): R
}
