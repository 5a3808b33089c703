/*
 * Koin definition that builds an AuthSessionSource from the scope's unqualified AuthRemoteSource;
 * the parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvideAuthSessionSourceDefinition : (Scope, ParametersHolder) -> AuthSessionSource {

    override fun invoke(scope: Scope, it: ParametersHolder): AuthSessionSource {
        return AuthSessionSource(scope.get(AuthRemoteSource::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvideAuthSessionSourceDefinition()
    }
}
