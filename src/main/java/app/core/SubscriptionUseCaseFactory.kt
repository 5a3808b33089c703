/*
 * Builds a SubscriptionUseCase from the AuthRemoteSource resolved in the Koin scope, its only
 * constructor argument in this definition.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubscriptionUseCaseFactory : Function2<Scope, ParametersHolder, SubscriptionUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): SubscriptionUseCase =
        SubscriptionUseCase(
            scoped.get<AuthRemoteSource>()
        )
}
