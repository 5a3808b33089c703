/*
 * A coroutine context element that serves as its own key and carries no data.
 */
package app.core

import kotlin.coroutines.CoroutineContext

object NoOpContextElement : CoroutineContext.Element, CoroutineContext.Key<NoOpContextElement> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
