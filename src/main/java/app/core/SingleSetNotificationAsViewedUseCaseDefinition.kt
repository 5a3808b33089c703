package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleSetNotificationAsViewedUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // StripRepository resolves before AuthRemoteSource; if either lookup throws, no
        // SetNotificationAsViewedUseCase is built.
        return SetNotificationAsViewedUseCase(
            single.a(null, StripRepository::class, null) as StripRepository,
            single.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
        )
    }
}
