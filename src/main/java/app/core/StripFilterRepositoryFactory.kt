/*
 * Builds a StripFilterRepository around the StripRepository resolved from the Koin scope, passed
 * as its single constructor argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StripFilterRepositoryFactory : Function2<Scope, ParametersHolder, StripFilterRepository> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): StripFilterRepository =
        StripFilterRepository(
            scoped.get<StripRepository>()
        )
}
