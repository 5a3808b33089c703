/*
 * Builds a PaymentRepository from StripRepository, AgeRatingUseCase and AuthRepository, resolved
 * in that order, then passes them as strip, auth, age rating. Only this StripRepository lookup is
 * handed the ParametersHolder.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SinglePaymentRepositoryDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // StripRepository goes through PersonPositions.resolveDependency with the holder, while
        // the other two use get directly.
        val stripRepository = PersonPositions.resolveDependency(single, "\$this\$single", parameterHolder, "it", StripRepository::class.java, null, null) as StripRepository
        // By this point the resolveDependency result has passed its cast to StripRepository; a
        // null or another type throws at that cast, so neither get call below runs.
        val ageRatingUseCase = single.get<AgeRatingUseCase>()
        val authRepository = single.get<AuthRepository>()
        return PaymentRepository(
            stripRepository,
            authRepository,
            ageRatingUseCase,
        )
    }
}
