/*
 * Builds a ConfigHolder3, referred to here through the import alias ConfigHolder, from the scope's
 * AuthRemoteSource; the declared result type is ConfigHolder3.
 */
package app.core

import app.core.ConfigHolder3 as ConfigHolder

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigHolderFactory : Function2<Scope, ParametersHolder, ConfigHolder> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): ConfigHolder =
        ConfigHolder(
            scoped.get<AuthRemoteSource>()
        )
}
