/*
 * Base for subclasses that build a transition for a view and suspend while consuming items from an
 * iterator.
 */
package app.core

import android.view.View
import kotlin.coroutines.Continuation

abstract class ContentAggregator<T> {
    abstract fun createTransition(view: View, continuation: Continuation<*>): TransitionResult
    abstract suspend fun collectItems(iterator: Iterator<T>)
}
