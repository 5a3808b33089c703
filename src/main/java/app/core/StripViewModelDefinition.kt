/*
 * A Koin factory that builds StripDetailViewModel3. The first parameter supplies the Strip, and
 * every other dependency is resolved from the scope by type.
 */
package app.core

import cz.obvano.domain.model.Strip
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object StripViewModelDefinition : Function2<Scope, ParametersHolder, StripDetailViewModel3> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): StripDetailViewModel3 = StripDetailViewModel3(
        stripDetail = parameters.component1<Strip>(),
        configUseCase = scope.get(),
        textLogger = scope.get(),
        profileFlowFunction = scope.get(),
        watchlistRepository = scope.get(),
        contentLoader = scope.get(),
        authRepository = scope.get()
    )
}
