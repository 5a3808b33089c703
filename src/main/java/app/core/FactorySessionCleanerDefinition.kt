package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object FactorySessionCleanerDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val factory = first as yp6
        val parameterHolder = second as ij5
        // Each invoke builds a new SessionCleaner; this object caches nothing between calls.
        return SessionCleaner(
            factory.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
        )
    }
}
