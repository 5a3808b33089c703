/*
 * Koin definition that builds a SourceHolder from the scope's unqualified AuthRemoteSource; the
 * parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvideSourceHolderDefinition : (Scope, ParametersHolder) -> SourceHolder {

    override fun invoke(scope: Scope, it: ParametersHolder): SourceHolder {
        return SourceHolder(scope.get(AuthRemoteSource::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvideSourceHolderDefinition()
    }
}
