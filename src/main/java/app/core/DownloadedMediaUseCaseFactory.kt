/*
 * Koin definition that resolves a DownloadedMediaDao from the scope and constructs a
 * DownloadedMediaUseCase with it as sole argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DownloadedMediaUseCaseFactory : Function2<Scope, ParametersHolder, DownloadedMediaUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): DownloadedMediaUseCase =
        DownloadedMediaUseCase(
            scoped.get<DownloadedMediaDao>()
        )
}
