/*
 * Koin definition that resolves the AuthRemoteSource from the scope and constructs a
 * NotificationsUseCase with it as sole argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationsUseCaseFactory : Function2<Scope, ParametersHolder, NotificationsUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): NotificationsUseCase =
        NotificationsUseCase(
            scoped.get<AuthRemoteSource>()
        )
}
