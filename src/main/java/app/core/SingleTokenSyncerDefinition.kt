package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleTokenSyncerDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // SetUserProfileUseCase is also obtained from a, after AuthRemoteSource, in constructor
        // order.
        return TokenSyncer(
            single.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
            single.a(null, SetUserProfileUseCase::class, null) as SetUserProfileUseCase,
        )
    }
}
