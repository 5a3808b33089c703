package app.core

/**
 * Base of the app's fetch use cases that answer with an [ApiResponse]: [SuspendFetcher] takes it
 * (as `Fetcher`) and runs [execute] with Unit.
 */
abstract class UseCaseFetcher<P, T> {
    abstract suspend fun execute(params: P): ApiResponse<T>
}
