/*
 * Builds a UserNameLoader from two scope dependencies passed positionally: the StripRepository
 * first, then the AuthRemoteSource.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserNameLoaderFactory : Function2<Scope, ParametersHolder, UserNameLoader> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): UserNameLoader =
        UserNameLoader(
            scoped.get<StripRepository>(),
            scoped.get<AuthRemoteSource>()
        )
}
