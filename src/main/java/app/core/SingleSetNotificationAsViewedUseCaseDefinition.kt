/*
 * Returns a SetNotificationAsViewedUseCase built on StripRepository and then AuthRemoteSource,
 * both resolved by type through Scope.get in constructor order.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleSetNotificationAsViewedUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        return SetNotificationAsViewedUseCase(
            single.get<StripRepository>(),
            single.get<AuthRemoteSource>(),
        )
    }
}
