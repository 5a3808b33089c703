/*
 * Fetcher with no input: fetch() runs execute with Unit.
 */
package app.core

import app.core.UseCaseFetcher as Fetcher

abstract class SuspendFetcher<T> : Fetcher<Unit, T>() {
    suspend fun fetch(): ApiResponse<T> {
        return execute(Unit)
    }
}
