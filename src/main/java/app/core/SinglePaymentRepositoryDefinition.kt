package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SinglePaymentRepositoryDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // StripRepository goes through PersonPositions.resolveDependency with the holder, while
        // the other two use a directly.
        val stripRepository = PersonPositions.resolveDependency(single, "\$this\$single", parameterHolder, "it", StripRepository::class.java, null, null) as StripRepository
        val ageRatingUseCase = single.a(null, AgeRatingUseCase::class, null) as AgeRatingUseCase
        val authRepository = single.a(null, AuthRepository::class, null) as AuthRepository
        // Lookup order differs from constructor order; the locals are passed by position as strip,
        // auth, age rating.
        return PaymentRepository(
            stripRepository,
            authRepository,
            ageRatingUseCase,
        )
    }
}
