/*
 * Resolves PrimaDatabase from the Koin scope on each call and returns its priceDao as the
 * ItemRepository; the parameters are not read.
 */
package app.core

import cz.obvano.cache.PrimaDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition: the database's price DAO. */
class ItemRepositoryDefinition : (Scope, ParametersHolder) -> ItemRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ItemRepository = scope.get<PrimaDatabase>().priceDao

    companion object {
        @JvmField
        val instance = ItemRepositoryDefinition()
    }
}
