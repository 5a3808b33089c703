package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs a completion action for the failure [cause], its emissions going to this emitter; a
 * different failure thrown by the action carries [cause] as suppressed.
 */
internal suspend fun ValueEmitter<Any?>.invokeSafely(
    action: suspend FlowCollector<Any>.(Throwable?) -> Unit,
    cause: Throwable?
) {
    val collector = FlowCollector<Any> { value -> emit(value) }
    try {
        collector.action(cause)
    } catch (e: Throwable) {
        if (cause !== null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}
