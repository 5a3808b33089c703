/*
 * Koin definition that resolves the AuthRemoteSource from the scope and wraps it in a new
 * ConfigUpdater on every invocation.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigUpdaterFactory : Function2<Scope, ParametersHolder, ConfigUpdater> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): ConfigUpdater =
        ConfigUpdater(
            scoped.get<AuthRemoteSource>()
        )
}
