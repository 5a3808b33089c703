/*
 * Koin definition that resolves an AuthRemoteSource and constructs a ContentPreferencesUseCase
 * with it as the single constructor argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentPreferencesUseCaseFactory : Function2<Scope, ParametersHolder, ContentPreferencesUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): ContentPreferencesUseCase =
        ContentPreferencesUseCase(
            scoped.get<AuthRemoteSource>()
        )
}
