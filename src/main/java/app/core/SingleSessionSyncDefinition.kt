package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleSessionSyncDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // AuthRemoteSource resolves before AnalyticsTracker2; each cast throws if a returns
        // another type or null.
        return SessionSync(
            single.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
            single.a(null, AnalyticsTracker2::class, null) as AnalyticsTracker2,
        )
    }
}
