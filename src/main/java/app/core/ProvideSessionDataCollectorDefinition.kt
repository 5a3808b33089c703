/*
 * Koin definition that builds a SessionDataCollector from the scope's unqualified
 * AuthRemoteSource; the parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvideSessionDataCollectorDefinition : (Scope, ParametersHolder) -> SessionDataCollector {

    override fun invoke(scope: Scope, it: ParametersHolder): SessionDataCollector {
        return SessionDataCollector(scope.get(AuthRemoteSource::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvideSessionDataCollectorDefinition()
    }
}
