/*
 * Builds a CastSessionUseCase from the StripRepository resolved in the Koin scope, its only
 * constructor argument in this definition.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CastSessionUseCaseFactory : Function2<Scope, ParametersHolder, CastSessionUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): CastSessionUseCase =
        CastSessionUseCase(
            scoped.get<StripRepository>()
        )
}
