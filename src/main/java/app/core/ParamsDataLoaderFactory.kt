/*
 * Builds a ParamsDataLoader from the AuthRemoteSource resolved in the Koin scope, passed as its
 * only constructor argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ParamsDataLoaderFactory : Function2<Scope, ParametersHolder, ParamsDataLoader> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): ParamsDataLoader =
        ParamsDataLoader(
            scoped.get<AuthRemoteSource>()
        )
}
