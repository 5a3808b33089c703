/*
 * Registers a select's timeout clause. A timeout of zero or less picks the clause at once during
 * registration. Otherwise an OnTimeoutClause is scheduled after the timeout, using the select
 * context's Delay or DefaultDelay.
 */
package app.core

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

object OnTimeoutRegister : (TimeHolder, SelectInstance<*>, Any) -> Unit {
    override fun invoke(timeout: TimeHolder, select: SelectInstance<*>, ignoredParam: Any) {
        if (timeout.millis <= 0L) {
            select.selectInRegistrationPhase(Unit)
        } else {
            val action = OnTimeoutClause(select, timeout)
            select as SelectImplementation<*>
            val context = select.context
            // Use the dispatcher's own delay support when it has one, else the default
            val delay = context[ContinuationInterceptor] as? Delay ?: DefaultDelay
            // The scheduled timeout's handle is disposed when the select completes, so a select
            // won by another clause leaves no pending timer.
            select.disposeOnCompletion(delay.invokeOnTimeout(timeout.millis, action, context))
        }
    }
}
