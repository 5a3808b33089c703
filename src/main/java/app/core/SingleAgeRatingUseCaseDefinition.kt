package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleAgeRatingUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Needs only AuthRemoteSource; several definitions below look AgeRatingUseCase up through
        // a.
        return AgeRatingUseCase(
            single.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
        )
    }
}
