package app.core

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context; [b] is an element of it and [c] the key an element is found by.
 */
interface j51 : CoroutineContext {
    interface b : CoroutineContext.Element
    interface c<E : b> : CoroutineContext.Key<E>
}
