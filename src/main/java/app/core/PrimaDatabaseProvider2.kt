/*
 * A Koin definition lambda that resolves PrimaDatabase from the scope and returns its consentDao;
 * INSTANCE holds one shared lambda.
 */
package app.core

import cz.obvano.cache.PrimaDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrimaDatabaseProvider2 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dependency = PersonPositions.resolveDependency(scope, "\$this\$single", params, "it", PrimaDatabase::class.java, null, null)
        return (dependency as PrimaDatabase).consentDao
    }

    companion object {
        @JvmField val INSTANCE = PrimaDatabaseProvider2()
    }
}
