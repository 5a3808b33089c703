/*
 * Koin definition that constructs a SearchCleanupUseCase from the AuthRemoteSource resolved by
 * type in the given scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchCleanupUseCaseFactory : Function2<Scope, ParametersHolder, SearchCleanupUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): SearchCleanupUseCase =
        SearchCleanupUseCase(
            scoped.get<AuthRemoteSource>()
        )
}
