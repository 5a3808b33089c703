/*
 * Supplies the subscription DAO to Koin by looking up the PrimaDatabase in the given scope and
 * returning its DAO.
 */
package app.core

import cz.obvano.cache.PrimaDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition: the database's subscription DAO. */
class CacheManagerDefinition : (Scope, ParametersHolder) -> SubscriptionDao {

    /**
     * The parameters are ignored, and the database must already be resolvable in the scope or get
     * throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionDao = scope.get<PrimaDatabase>().subscriptionDao

    companion object {
        @JvmField
        val instance = CacheManagerDefinition()
    }
}
