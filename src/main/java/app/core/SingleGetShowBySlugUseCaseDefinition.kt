package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleGetShowBySlugUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Same three dependencies as GetSearchItemsUseCase, resolved here directly in constructor
        // order: strip, auth, age rating.
        return GetShowBySlugUseCase(
            single.a(null, StripRepository::class, null) as StripRepository,
            single.a(null, AuthRepository::class, null) as AuthRepository,
            single.a(null, AgeRatingUseCase::class, null) as AgeRatingUseCase,
        )
    }
}
