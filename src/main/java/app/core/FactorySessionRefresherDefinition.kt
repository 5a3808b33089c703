package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object FactorySessionRefresherDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val factory = first as yp6
        val parameterHolder = second as ij5
        // Each call yields a new SessionRefresher; no instance is kept in this object.
        return SessionRefresher(
            factory.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
        )
    }
}
