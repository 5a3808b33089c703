/*
 * Casts its arguments to Scope and ParametersHolder and returns a SessionStore built on the
 * AuthRemoteSource resolved by type.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleSessionStoreDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        return SessionStore(
            single.get<AuthRemoteSource>(),
        )
    }
}
