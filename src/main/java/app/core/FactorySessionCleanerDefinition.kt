/*
 * Builds a SessionCleaner from the AuthRemoteSource that Scope.get resolves by type, after casting
 * the first argument to Scope and the second to ParametersHolder.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactorySessionCleanerDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val factory = first as Scope
        val parameterHolder = second as ParametersHolder
        return SessionCleaner(
            factory.get<AuthRemoteSource>(),
        )
    }
}
