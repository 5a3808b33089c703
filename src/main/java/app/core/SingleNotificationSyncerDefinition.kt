/*
 * Builds a NotificationSyncer from StripRepository then AuthRemoteSource, each resolved by type
 * from the Scope passed as the first argument.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleNotificationSyncerDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        return NotificationSyncer(
            single.get<StripRepository>(),
            single.get<AuthRemoteSource>(),
        )
    }
}
