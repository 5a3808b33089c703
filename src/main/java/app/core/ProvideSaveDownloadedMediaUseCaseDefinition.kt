/*
 * Koin definition that builds a SaveDownloadedMediaUseCase from the scope's unqualified
 * DownloadedMediaDao; the parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvideSaveDownloadedMediaUseCaseDefinition : (Scope, ParametersHolder) -> SaveDownloadedMediaUseCase {

    override fun invoke(scope: Scope, it: ParametersHolder): SaveDownloadedMediaUseCase {
        return SaveDownloadedMediaUseCase(scope.get(DownloadedMediaDao::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvideSaveDownloadedMediaUseCaseDefinition()
    }
}
