package app.core

/**
 * A single piece of app logic: takes its params, gives back its result (R first, then P).
 */
abstract class UseCase<R, P> {

    abstract suspend fun doWork(params: P): R

    suspend operator fun invoke(params: P): R = doWork(params)
}
