package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleNotificationSyncerDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // StripRepository resolves first, then AuthRemoteSource; a failure in either stops
        // construction.
        return NotificationSyncer(
            single.a(null, StripRepository::class, null) as StripRepository,
            single.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
        )
    }
}
