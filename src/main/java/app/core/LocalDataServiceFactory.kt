package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin `single` definition that creates a LocalDataService.
object LocalDataServiceFactory : (Scope, ParametersHolder) -> LocalDataService {
    /**
     * Scope and parameters are ignored because LocalDataService needs no injected dependencies.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LocalDataService = LocalDataService()
}
