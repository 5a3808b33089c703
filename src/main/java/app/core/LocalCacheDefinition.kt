/*
 * Koin definition that resolves PrimaDatabase from the scope and returns its appParamsDao; the
 * parameters go unused.
 */
package app.core

import cz.obvano.cache.PrimaDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition: the database's app-params DAO. */
class LocalCacheDefinition : (Scope, ParametersHolder) -> AppParamsDao {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AppParamsDao = scope.get<PrimaDatabase>().appParamsDao

    /**
     * One shared instance, exposed to Java as a static field.
     */
    companion object {
        @JvmField
        val instance = LocalCacheDefinition()
    }
}
