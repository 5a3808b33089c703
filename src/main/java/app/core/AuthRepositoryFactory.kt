/*
 * Builds an AuthRepository around the AuthRemoteSource resolved from the calling Koin scope,
 * passed as its single constructor argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthRepositoryFactory : Function2<Scope, ParametersHolder, AuthRepository> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): AuthRepository =
        AuthRepository(
            scoped.get<AuthRemoteSource>()
        )
}
