/*
 * Koin definition that builds a StripItemFlow from the scope's unqualified StripRepository; the
 * parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvideStripItemFlowDefinition : (Scope, ParametersHolder) -> StripItemFlow {

    override fun invoke(scope: Scope, it: ParametersHolder): StripItemFlow {
        return StripItemFlow(scope.get(StripRepository::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvideStripItemFlowDefinition()
    }
}
