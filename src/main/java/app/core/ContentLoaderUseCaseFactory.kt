/*
 * Builds a ContentLoaderUseCase from two scope dependencies passed positionally, StripRepository
 * first and AuthRemoteSource second, matching the constructor's parameter order.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentLoaderUseCaseFactory : Function2<Scope, ParametersHolder, ContentLoaderUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): ContentLoaderUseCase =
        ContentLoaderUseCase(
            scoped.get<StripRepository>(),
            scoped.get<AuthRemoteSource>()
        )
}
