/*
 * Builds a DeviceSessionUseCase from the AuthRemoteSource resolved in the Koin scope, passed as
 * its only constructor argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeviceSessionUseCaseFactory : Function2<Scope, ParametersHolder, DeviceSessionUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): DeviceSessionUseCase =
        DeviceSessionUseCase(
            scoped.get<AuthRemoteSource>()
        )
}
