/*
 * Koin factory that ignores its scope and parameters and returns a new PlayerRepository on each
 * call.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DefaultServiceFactory : Function2<Scope, ParametersHolder, PlayerRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PlayerRepository {
        return PlayerRepository()
    }
}
