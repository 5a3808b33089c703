package app.core

/**
 * A single piece of app logic: takes its params, gives back its result (R first, then P).
 */
abstract class UseCase<R, P> {

    abstract suspend fun doWork(params: P): R

    suspend operator fun invoke(params: P): R = doWork(params)

    /** Runs it with its params (the offline store's name). */
    suspend fun fetch(params: P): R = doWork(params)

    /** Runs a use case whose result may be absent (null). */
    suspend fun fetchOrNull(params: P): R? = doWork(params)
}

/** Runs a use case that takes no params. */
suspend fun <R> UseCase<R, Unit>.fetchWithoutParams(): R = doWork(Unit)
