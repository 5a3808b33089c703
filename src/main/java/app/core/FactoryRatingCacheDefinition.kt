/*
 * Casts its two arguments to a Koin Scope and ParametersHolder, resolves AuthRemoteSource by type
 * from that scope, and returns a new RatingCache built on it.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryRatingCacheDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val factory = first as Scope
        val parameterHolder = second as ParametersHolder
        return RatingCache(
            factory.get<AuthRemoteSource>(),
        )
    }
}
