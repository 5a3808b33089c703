/*
 * Builds a RegisterUseCase from the AuthRemoteSource resolved in the Koin scope, passed as its
 * single constructor argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegisterUseCaseFactory : Function2<Scope, ParametersHolder, RegisterUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): RegisterUseCase =
        RegisterUseCase(
            scoped.get<AuthRemoteSource>()
        )
}
