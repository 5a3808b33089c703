package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleProfileRecommendationFlowDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Unlike most definitions here, this takes StripRemoteSource from a rather than
        // StripRepository.
        return ProfileRecommendationFlow(
            single.a(null, StripRemoteSource::class, null) as StripRemoteSource,
        )
    }
}
