/*
 * Returns a NotificationDisplayedWorker built on StripRepository and AuthRemoteSource, which
 * Scope.get resolves by type in that order; a failed first lookup skips the second.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleNotificationDisplayedWorkerDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        return NotificationDisplayedWorker(
            single.get<StripRepository>(),
            single.get<AuthRemoteSource>(),
        )
    }
}
