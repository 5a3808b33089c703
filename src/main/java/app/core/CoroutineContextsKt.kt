/*
 * Merges coroutine contexts so that elements of type b31 are rebuilt through their own O() or a0()
 * calls instead of being copied as they are, and finds a ThreadContextProbe among a continuation's
 * caller frames. withDispatcher passes a scope's context and an extra context through
 * mergeContexts, then adds Dispatchers.Default if the result has no interceptor.
 * probeCoroutineCaller records the context and old value on the first probe it finds.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.core.b31

fun withDispatcher(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    val merged = mergeContexts(scope.coroutineContext, context, undispatchedCompletion = true)
    // The identity check skips the addition when the merged context is Dispatchers.Default itself.
    // For example, a scope holding only a Job, merged with a name, has no interceptor, so
    // Dispatchers.Default is appended.
    return if (merged !== Dispatchers.Default && merged[ContinuationInterceptor.Key] == null)
        merged + Dispatchers.Default else merged
}

fun mergeContexts(context: CoroutineContext, other: CoroutineContext, undispatchedCompletion: Boolean): CoroutineContext {
    val hasCopyableElements = context.fold(
        false
    ) { acc, element: CoroutineContext.Element -> acc || element is b31 }
    val otherHasCopyableElements = other.fold(
        false
    ) { acc, element: CoroutineContext.Element -> acc || element is b31 }
    // Fast path when neither context has copyable elements.
    if (!hasCopyableElements && !otherHasCopyableElements) {
        // In this path, elements of other replace elements of context that have the same key.
        return context.plus(other)
    }
    var leftoverContext = other
    // Elements of context that are not b31 are kept as they are. A b31 element whose key is absent
    // from other becomes O() when undispatchedCompletion is set. A b31 element whose key is
    // present becomes a0().
    val folded = context.fold(EmptyCoroutineContext as CoroutineContext) { result: CoroutineContext, element: CoroutineContext.Element ->
        if (element !is b31)
            return@fold result + element
        // will the context contain the same key in "other"
        val newElement = leftoverContext[element.key]
        if (newElement == null) {
            val copy: CoroutineContext =
                if (undispatchedCompletion)
                    element.O()
                else
                    element
            return@fold result + copy
        }
        // Dropping the key here keeps the final plus from overriding the a0() result with other's
        // element.
        leftoverContext = leftoverContext.minusKey(element.key)
        result + element.a0()
    }
    // b31 elements left in other are always passed through O(), whatever undispatchedCompletion
    // says.
    if (otherHasCopyableElements) {
        leftoverContext = leftoverContext.fold(EmptyCoroutineContext as CoroutineContext) { result: CoroutineContext, element: CoroutineContext.Element ->
            if (element is b31) result + element.O()
            else result + element
        }
    }
    // Leftover elements come last, so they win on any key still shared with folded.
    return folded + leftoverContext
}

fun probeCoroutineCaller(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): ThreadContextProbe<*>? {
    if (continuation !is CoroutineStackFrame)
        return null
    if (context[NoOpContextElement] == null)
        return null
    // The walk starts above the given continuation, so the continuation itself is never returned
    // as the probe. The loop stops at a ResumeOnceContinuation, at the end of the caller chain, or
    // at the first probe found.
    var frame: CoroutineStackFrame = continuation
    var result: ThreadContextProbe<*>? = null
    // Walk up the caller frames until a probe is found or the chain ends
    while (frame !is ResumeOnceContinuation) {
        frame = frame.callerFrame ?: break
        if (frame is ThreadContextProbe<*>) {
            result = frame
            break
        }
    }
    // Nothing is saved when no probe was found, and null is returned.
    result?.saveThreadContext(context, oldValue)
    return result
}
