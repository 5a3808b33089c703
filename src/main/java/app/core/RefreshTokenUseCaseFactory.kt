/*
 * Koin definition that resolves the AuthRemoteSource from the scope and constructs a
 * RefreshTokenUseCase with it as sole argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RefreshTokenUseCaseFactory : Function2<Scope, ParametersHolder, RefreshTokenUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): RefreshTokenUseCase =
        RefreshTokenUseCase(
            scoped.get<AuthRemoteSource>()
        )
}
