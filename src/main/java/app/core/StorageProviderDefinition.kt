/*
 * A Koin definition that gets PrimaDatabase from the scope and returns its settings DAO;
 * parameters are ignored.
 */
package app.core

import cz.obvano.cache.PrimaDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition: the database's settings DAO. */
class StorageProviderDefinition : (Scope, ParametersHolder) -> SettingsDao {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsDao = scope.get<PrimaDatabase>().settingsDao

    companion object {
        /**
         * A single stateless instance that registrations can share.
         */
        @JvmField
        val instance = StorageProviderDefinition()
    }
}
