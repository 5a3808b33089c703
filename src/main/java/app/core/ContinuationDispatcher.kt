/*
 * A base dispatcher that also acts as the continuation interceptor in a task context.
 * interceptContinuation wraps each continuation in a DispatchedResumable tied to this dispatcher,
 * and subclasses supply dispatch to run the blocks. Context lookup and removal use the interceptor
 * defaults, and the companion Key resolves to this type only when the element really is one.
 */
package app.core

abstract class ContinuationDispatcher : ContextElementBase(DispatchInterceptor.Key), DispatchInterceptor {

    final override fun <E : TaskContext.Element> get(key: TaskContext.Key<E>): E? {
        return DispatchInterceptor.Defaults.get(this, key)
    }

    final override fun <T> interceptContinuation(continuation: Resumable<T>): Resumable<T> {
        return DispatchedResumable(this, continuation)
    }

    /**
     * Subclasses may override this to handle failures around dispatch. By default it just
     * forwards.
     */
    open fun dispatchSafely(context: TaskContext, block: Runnable) {
        dispatch(context, block)
    }

    final override fun minusKey(key: TaskContext.Key<*>): TaskContext {
        return DispatchInterceptor.Defaults.minusKey(this, key)
    }

    override fun toString(): String = "${this.javaClass.simpleName}@${identityHex(this)}"

    abstract fun dispatch(context: TaskContext, block: Runnable)

    /**
     * Only an UnconfinedDispatcher reports that no dispatch is needed.
     */
    open fun isDispatchNeeded(context: TaskContext): Boolean {
        return this !is UnconfinedDispatcher
    }

    /**
     * The parallelism is checked before this dispatcher is wrapped in a LimitedDispatcher.
     */
    open fun limitParallelism(parallelism: Int): ContinuationDispatcher {
        AwaitHelper.checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    final override fun releaseInterceptedContinuation(continuation: Resumable<*>) {
        // The cast needs a continuation that came from interceptContinuation. Any other type
        // throws ClassCastException.
        val dispatchedResumable = continuation as DispatchedResumable<*>
        val updater = DispatchedResumable.reusableContinuation
        // Wait until the reusable continuation is no longer claimed
        while (updater.get(dispatchedResumable) === SuccessContinuation2.CLAIMED) {
        }
        val obj = DispatchedResumable.reusableContinuation.get(dispatchedResumable)

        // A child is detached only when the reusable slot holds a CancellableResumable. Any other
        // value is ignored.
        var cancellableResumable: CancellableResumable<*>? = null
        if (obj is CancellableResumable<*>) {
            cancellableResumable = obj
        }
        if (cancellableResumable != null) {
            cancellableResumable.detachChild()
        }
    }

    companion object Key : ContextElementKey<DispatchInterceptor, ContinuationDispatcher>(
        DispatchInterceptor.Key,
        { element -> element as? ContinuationDispatcher }
    )
}
