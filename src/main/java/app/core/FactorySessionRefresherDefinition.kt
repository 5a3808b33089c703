/*
 * Returns a new SessionRefresher wrapping the AuthRemoteSource found by type in the Scope passed
 * first; the second argument must be a ParametersHolder.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactorySessionRefresherDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val factory = first as Scope
        val parameterHolder = second as ParametersHolder
        return SessionRefresher(
            factory.get<AuthRemoteSource>(),
        )
    }
}
