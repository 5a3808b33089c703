/*
 * Koin definition that constructs a StripFilterUseCase from the StripRepository resolved by type
 * in the given scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StripFilterUseCaseFactory : Function2<Scope, ParametersHolder, StripFilterUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): StripFilterUseCase =
        StripFilterUseCase(
            scoped.get<StripRepository>()
        )
}
