/*
 * Koin definition that builds a CastSessionSource from the scope's unqualified DownloadedMediaDao;
 * the parameters holder is not read, and INSTANCE is one shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvideCastSessionSourceDefinition : (Scope, ParametersHolder) -> CastSessionSource {

    override fun invoke(scope: Scope, it: ParametersHolder): CastSessionSource {
        return CastSessionSource(scope.get(DownloadedMediaDao::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ProvideCastSessionSourceDefinition()
    }
}
