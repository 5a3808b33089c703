package app.core

/**
 * A use case that does its work in a coroutine: subclasses implement doWork, callers run it with
 * load or execute (or doWork) and, when it takes no parameters, with fetch.
 */
abstract class SuspendingFetcher<P, R> {

    abstract suspend fun doWork(params: P): R

    suspend fun load(params: P): R = doWork(params)

    suspend fun execute(params: P): R = doWork(params)

    /** load without parameters, as fetch. */
    suspend fun load(): R = fetch()

    /** fetch, called as the fetcher itself. */
    suspend operator fun invoke(): R = fetch()

    /**
     * Passes Unit to load, so callers supply no parameters.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(): R {
        return load(Unit as P)
    }

}
