/*
 * Context key for a subtype element. It matches itself or the root key reached by following
 * ContextKeyedElement base keys, and narrows elements through the supplied safeCast.
 */
package app.core

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

abstract class ContextKeyedElement<B : Element, E : B>(
    baseKey: Key<B>,
    private val safeCast: (element: Element) -> E?
) : Key<E> {
    private val topmostKey: Key<*> = if (baseKey is ContextKeyedElement<*, *>) baseKey.topmostKey else baseKey

    internal fun isSubKey(key: Key<*>) = key === this || topmostKey === key

    internal fun tryCast(element: Element) = safeCast(element)
}
