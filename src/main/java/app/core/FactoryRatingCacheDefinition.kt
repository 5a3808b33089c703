package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object FactoryRatingCacheDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val factory = first as yp6
        val parameterHolder = second as ij5
        // Creates a new RatingCache on each call; nothing is stored in this object.
        return RatingCache(
            factory.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
        )
    }
}
