package app.core

import cz.obvano.cache.PrimaDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: ignores its parameters and returns the database's profileDao.
 */
private val databaseProvider: Scope.(ParametersHolder) -> Any? = { get<PrimaDatabase>().profileDao }

/** The definition above under the name CacheModule registers it by. */
internal object DatabaseProvider {
    val instance: Scope.(ParametersHolder) -> Any? = databaseProvider
}
