package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleGetSearchItemsUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Resolves strip, age rating, then auth; the locals let the constructor receive them as
        // strip, auth, age rating.
        val stripRepository = single.a(null, StripRepository::class, null) as StripRepository
        val ageRatingUseCase = single.a(null, AgeRatingUseCase::class, null) as AgeRatingUseCase
        val authRepository = single.a(null, AuthRepository::class, null) as AuthRepository
        return GetSearchItemsUseCase(
            stripRepository,
            authRepository,
            ageRatingUseCase,
        )
    }
}
