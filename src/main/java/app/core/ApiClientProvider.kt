/*
 * Koin factory that resolves the scope's unqualified AuthRepository and wraps it in a newly built
 * helper on every invocation, ignoring the parameters.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiClientProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DidomiHelper(
            scope.resolve(
                null,
                AuthRepository::class,
                null
            ) as AuthRepository
        )
    }
}
