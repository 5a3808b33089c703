/*
 * A suspend block that passes the fetch result, components and options to
 * EngineInterceptor.processFetchResult, reading them from their Ref holders only when it runs. The
 * fetch result must be a SourceFetchOutcome, or the cast throws.
 */
package app.core

import kotlin.jvm.internal.Ref

class EngineExecuteCoroutine(
    val interceptor: EngineInterceptor,
    val fetchResult: Ref.ObjectRef<FetchOutcome>,
    val components: Ref.ObjectRef<ImageComponents>,
    val request: LoadRequest,
    val mappedData: Any?,
    val options: Ref.ObjectRef<LoadOptions>,
    val eventListener: LoadEventListener
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return EngineInterceptor.processFetchResult(
            interceptor,
            fetchResult.element as SourceFetchOutcome,
            components.element,
            request,
            mappedData,
            options.element,
            eventListener
        )
    }
}
