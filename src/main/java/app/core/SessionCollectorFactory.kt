/*
 * Koin definition that resolves the AuthRemoteSource and constructs a SessionCollector with it as
 * the only argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionCollectorFactory : Function2<Scope, ParametersHolder, SessionCollector> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): SessionCollector =
        SessionCollector(
            scoped.get<AuthRemoteSource>()
        )
}
