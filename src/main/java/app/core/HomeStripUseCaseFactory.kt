/*
 * Koin definition that constructs a HomeStripUseCase from the StripRepository resolved by type in
 * the given scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeStripUseCaseFactory : Function2<Scope, ParametersHolder, HomeStripUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): HomeStripUseCase =
        HomeStripUseCase(
            scoped.get<StripRepository>()
        )
}
