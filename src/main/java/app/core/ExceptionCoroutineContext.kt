/*
 * Context wrapper that forwards fold, get, minusKey and plus to the delegate unchanged, so it acts
 * like the delegate while also holding an exception.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class ExceptionCoroutineContext(val delegate: CoroutineContext, val exception: Throwable) :
    CoroutineContext {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return this.delegate.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return this.delegate.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return this.delegate.minusKey(key)
    }

    /**
     * The delegate's result is returned as is, so the combined context no longer carries
     * exception.
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return this.delegate.plus(context)
    }
}
