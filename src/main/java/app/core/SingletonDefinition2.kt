/*
 * Koin definition that builds a ContextRepository from the scope's RepositoryDataSource and the
 * context providedContext returns for that scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingletonDefinition2 : (Scope, ParametersHolder) -> ContextRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContextRepository {
        return ContextRepository(scope.get<RepositoryDataSource>(), providedContext(scope))
    }
}
