/*
 * Defines a coroutine context element that can describe itself for an owning context and accept
 * state values.
 */
package app.core

import kotlin.coroutines.CoroutineContext

interface StateListener<S> : CoroutineContext.Element {

    fun describe(owner: CoroutineContext): String

    fun accept(state: Any?)
}
