package app.core

import kotlin.coroutines.CoroutineContext as ExecutionContext

/**
 * accept takes Any? rather than S, so the state type is unchecked at compile time.
 */
interface StateListener<S> : ExecutionContext.Element {

    fun describe(owner: ExecutionContext): String

    fun accept(state: Any?)
}
