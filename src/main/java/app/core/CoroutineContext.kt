/*
 * Models a context as a set of elements indexed by key, where each element is itself a one-element
 * context; contexts are merged with plus, read with get, trimmed with minusKey and walked with
 * fold.
 */
package app.core

interface CoroutineContext {
    /**
     * Returns an element with the given [key] from this context or `null`.
     */
    public operator fun <E : Element2> get(key: Key<E>): E?

    public fun <R> fold(initial: R, operation: (R, Element2) -> R): R

    /**
     * Elements of the right-hand context replace same-key elements of this one; merging with the
     * empty context returns this unchanged.
     */
    public operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this
        else context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element
            else {
                // the interceptor is kept apart from the other elements
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(element, removed) else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    // Only the interceptor remained besides the new element, so no further nesting
                    // is needed.
                    if (left === EmptyCoroutineContext) CombinedContext(interceptor, element)
                    else CombinedContext(interceptor, CombinedContext(element, left))
                }
            }
        }

    public fun minusKey(key: Key<*>): CoroutineContext

    public interface Key<E : Element2>

    public interface Element2 : CoroutineContext {

        public val key: Key<*>

        public override operator fun <E : Element2> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null


        /**
         * Removing its own key leaves the empty context; any other key leaves it unchanged.
         */
        public override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this

    }
}
