/*
 * Koin definition that builds a ConsentRepository from the scope's unqualified AuthRemoteSource;
 * the parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvideConsentRepositoryDefinition : (Scope, ParametersHolder) -> ConsentRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): ConsentRepository {
        return ConsentRepository(scope.get(AuthRemoteSource::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvideConsentRepositoryDefinition()
    }
}
