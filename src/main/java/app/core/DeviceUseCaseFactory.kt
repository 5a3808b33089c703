/*
 * Koin definition that constructs a DeviceUseCase from the AuthRemoteSource that the given scope
 * resolves by type.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeviceUseCaseFactory : Function2<Scope, ParametersHolder, DeviceUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): DeviceUseCase =
        DeviceUseCase(
            scoped.get<AuthRemoteSource>()
        )
}
