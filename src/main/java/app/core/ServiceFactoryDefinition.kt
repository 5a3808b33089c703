/*
 * Koin definition building a new ServiceUseCase on each call from the scope's ServiceRepository.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryDefinition : (Scope, ParametersHolder) -> ServiceUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServiceUseCase {
        return ServiceUseCase(scope.get<ServiceRepository>())
    }
}
