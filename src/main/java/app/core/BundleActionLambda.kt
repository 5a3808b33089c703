/*
 * Sets the shared boolean ref to true, then passes each action, with the stored target and bundle,
 * to the handler as DEFAULT.
 */
package app.core

import android.os.Bundle
import kotlin.jvm.internal.Ref

class BundleActionLambda(
    val state: Ref.BooleanRef,
    val managerCallback: ActionHandler,
    val buttonAction: ActionTarget,
    val phase2Bundle: Bundle,
) : (Action) -> Unit {
    override fun invoke(action: Action) {
        state.element = true
        managerCallback.handle(buttonAction, phase2Bundle, action, ActionType.DEFAULT)
    }
}
