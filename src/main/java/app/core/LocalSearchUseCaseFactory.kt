/*
 * Builds a LocalSearchUseCase from the StripRepository resolved in the Koin scope, its single
 * constructor argument here.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalSearchUseCaseFactory : Function2<Scope, ParametersHolder, LocalSearchUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): LocalSearchUseCase =
        LocalSearchUseCase(
            scoped.get<StripRepository>()
        )
}
