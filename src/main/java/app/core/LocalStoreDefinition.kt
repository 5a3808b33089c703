/*
 * Koin definition that takes PrimaDatabase from the scope and returns its avatarDao as the
 * DownloadedMediaDao; the parameters go unused.
 */
package app.core

import cz.obvano.cache.PrimaDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition: the database's downloaded-media DAO (its avatarDao). */
class LocalStoreDefinition : (Scope, ParametersHolder) -> DownloadedMediaDao {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadedMediaDao = scope.get<PrimaDatabase>().avatarDao

    /**
     * One shared instance, reachable from Java as a static field.
     */
    companion object {
        @JvmField
        val instance = LocalStoreDefinition()
    }
}
