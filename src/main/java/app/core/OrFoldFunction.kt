package app.core

import kotlin.coroutines.CoroutineContext

/**
 * Fold step: becomes true once any context element is a CopyableContextElement.
 */
object OrFoldFunction : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(acc: Boolean, element: CoroutineContext.Element): Boolean =
        acc || element is CopyableContextElement
}
