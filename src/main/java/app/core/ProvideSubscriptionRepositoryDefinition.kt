/*
 * Koin definition that builds a SubscriptionRepository from the scope's unqualified
 * AuthRemoteSource; the parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvideSubscriptionRepositoryDefinition : (Scope, ParametersHolder) -> SubscriptionRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): SubscriptionRepository {
        return SubscriptionRepository(scope.get(AuthRemoteSource::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvideSubscriptionRepositoryDefinition()
    }
}
