/*
 * A provider with a single slot. allocate claims the slot for any owner by storing a placeholder
 * and fails while the slot is held. free clears the slot so it can be claimed again and returns no
 * continuations to resume.
 */
package app.core

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

class SingleUseRequestQueue : ProviderBase<StateOwner<*>>() {

    val claimed = AtomicReference<Any?>(null)

    // Succeeds only while the slot is not yet claimed.
    override fun allocate(owner: StateOwner<*>): Boolean {
        return if (claimed.get() != null) {
            false
        } else {
            claimed.set(Markers.PLACEHOLDER)
            true
        }
    }

    override fun free(owner: StateOwner<*>): Array<Continuation<Unit>?> {
        // Clears the slot whatever owner is passed.
        claimed.set(null)
        return FlowConstants.NO_CONTINUATIONS
    }
}
