/*
 * Builds a DownloadsUseCase from the DownloadedMediaDao resolved in the Koin scope, its only
 * constructor argument here.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DownloadsUseCaseFactory : Function2<Scope, ParametersHolder, DownloadsUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): DownloadsUseCase =
        DownloadsUseCase(
            scoped.get<DownloadedMediaDao>()
        )
}
