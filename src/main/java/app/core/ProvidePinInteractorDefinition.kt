/*
 * Koin definition that builds a PinInteractor from the scope's unqualified AuthRemoteSource; the
 * parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvidePinInteractorDefinition : (Scope, ParametersHolder) -> PinInteractor {

    override fun invoke(scope: Scope, it: ParametersHolder): PinInteractor {
        return PinInteractor(scope.get(AuthRemoteSource::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvidePinInteractorDefinition()
    }
}
