package app.core

/** A use case run with its params by [execute] (SessionRefresher takes Unit). */
abstract class ActionAdapter<P> {
    abstract suspend fun execute(params: P): Any?
}
