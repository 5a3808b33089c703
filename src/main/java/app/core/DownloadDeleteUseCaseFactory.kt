/*
 * Builds a DownloadDeleteUseCase around the DownloadedMediaDao resolved from the Koin scope,
 * passed as the single constructor argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DownloadDeleteUseCaseFactory : Function2<Scope, ParametersHolder, DownloadDeleteUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): DownloadDeleteUseCase =
        DownloadDeleteUseCase(
            scoped.get<DownloadedMediaDao>()
        )
}
