/*
 * Acts as a Koin definition function that resolves ContentRepository from the scope's
 * PrimaDatabase. The Java-visible instance is the shared object to register as that definition.
 */
package app.core

import cz.obvano.cache.PrimaDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition: the database's consent DAO. */
class ContentRepositoryDefinition : (Scope, ParametersHolder) -> ContentRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentRepository = scope.get<PrimaDatabase>().consentDao

    companion object {
        @JvmField
        val instance = ContentRepositoryDefinition()
    }
}
