/*
 * Returns a GetShowBySlugUseCase built on StripRepository, AuthRepository and AgeRatingUseCase,
 * each resolved by type through Scope.get in that argument order.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleGetShowBySlugUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        return GetShowBySlugUseCase(
            single.get<StripRepository>(),
            single.get<AuthRepository>(),
            single.get<AgeRatingUseCase>(),
        )
    }
}
