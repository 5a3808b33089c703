package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Fold step: becomes true once any context element is a CopyableThreadContextElement.
 */
object OrFoldFunction : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(acc: Boolean, element: CoroutineContext.Element): Boolean =
        acc || element is CopyableThreadContextElement<*>
}
