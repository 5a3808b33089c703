/*
 * Koin definition that builds a DeviceRepository from the scope's unqualified AuthRemoteSource;
 * the parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvideDeviceRepositoryDefinition : (Scope, ParametersHolder) -> DeviceRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): DeviceRepository {
        return DeviceRepository(scope.get(AuthRemoteSource::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvideDeviceRepositoryDefinition()
    }
}
