/*
 * Builds a GetSearchItemsUseCase from three services that Scope.get resolves by type.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleGetSearchItemsUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // Lookups run StripRepository, AgeRatingUseCase, then AuthRepository, while the
        // constructor takes strip, auth, then age rating; the named locals keep resolution order
        // apart from argument order, so keep them matched if either list changes.
        val stripRepository = single.get<StripRepository>()
        val ageRatingUseCase = single.get<AgeRatingUseCase>()
        val authRepository = single.get<AuthRepository>()
        return GetSearchItemsUseCase(
            stripRepository,
            authRepository,
            ageRatingUseCase,
        )
    }
}
