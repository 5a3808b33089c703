package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleContentLoaderDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Resolves the same three types as GetShowBySlugUseCase, in the same order: strip, auth,
        // age rating.
        return ContentLoader(
            single.a(null, StripRepository::class, null) as StripRepository,
            single.a(null, AuthRepository::class, null) as AuthRepository,
            single.a(null, AgeRatingUseCase::class, null) as AgeRatingUseCase,
        )
    }
}
