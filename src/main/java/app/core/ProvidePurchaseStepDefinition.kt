/*
 * Koin definition that builds a PurchaseStep from the scope's unqualified AuthRemoteSource; the
 * parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvidePurchaseStepDefinition : (Scope, ParametersHolder) -> PurchaseStep {

    override fun invoke(scope: Scope, it: ParametersHolder): PurchaseStep {
        return PurchaseStep(scope.get(AuthRemoteSource::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvidePurchaseStepDefinition()
    }
}
