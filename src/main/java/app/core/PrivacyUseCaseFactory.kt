/*
 * Koin definition that constructs a PrivacyUseCase from the AuthRemoteSource that the given scope
 * resolves by type.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrivacyUseCaseFactory : Function2<Scope, ParametersHolder, PrivacyUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): PrivacyUseCase =
        PrivacyUseCase(
            scoped.get<AuthRemoteSource>()
        )
}
