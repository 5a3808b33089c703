/*
 * Fold step that picks the first StateListener in a coroutine context and keeps it, ignoring all
 * later elements.
 */
package app.core

import kotlin.coroutines.CoroutineContext

internal object FindThreadContextElement : Function2<StateListener<*>?, CoroutineContext.Element, StateListener<*>?> {
    override fun invoke(found: StateListener<*>?, element: CoroutineContext.Element): StateListener<*>? {
        var result = found
        // Only a null accumulator is replaced; a non-listener element leaves it null, so the fold
        // result is null when no listener exists.
        if (result == null ) {
            if (element is StateListener<*>) {
                result = element as StateListener<*>
            } else {
                result = null
            }
        }
        return result
    }
}
