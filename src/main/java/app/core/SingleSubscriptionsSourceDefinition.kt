package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

/**
 * Returns a new SubscriptionsSource on each invoke; this object keeps no instance itself.
 */
object SingleSubscriptionsSourceDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        return SubscriptionsSource(
            single.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
        )
    }
}
