@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.internal.callUndeliveredElement
import kotlin.coroutines.CoroutineContext

/** Hands a channel element that was not delivered to the channel's onUndeliveredElement, as kotlinx.coroutines does. */
object ElementDelivery {
    fun deliver(onElement: (Any?) -> Unit, element: Any?, context: CoroutineContext) {
        onElement.callUndeliveredElement(element, context)
    }
}
