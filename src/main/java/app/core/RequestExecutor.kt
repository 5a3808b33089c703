/*
 * Suspending contract that runs a request with a parameter map and a callback and returns an
 * untyped result.
 */
package app.core

interface RequestExecutor {
    suspend fun execute(
        params: Map<*, *>,
        request: Request,
        callback: RequestHandler.Callback
    ): Any?
}
