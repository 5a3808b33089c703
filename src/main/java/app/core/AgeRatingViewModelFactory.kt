package app.core

import cz.obvano.domain.model.AgeRatingSlug
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AgeRatingViewModelFactory : Function2<Scope, ParametersHolder, AgeRatingViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AgeRatingViewModel {
        // The first parameter must be an AgeRatingSlug or null; a missing or differently typed value fails
        // here, before any dependency is looked up.
        val slug = parameters.elementAt(0, Reflection.getOrCreateKotlinClass(AgeRatingSlug::class.java)) as AgeRatingSlug?
        return AgeRatingViewModel(
            slug = slug,
            repository = scope.a(null, Reflection.getOrCreateKotlinClass(AgeRatingsFetcher::class.java), null) as AgeRatingsFetcher,
            dispatchers = scope.a(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null) as DispatcherProvider,
            swapCartUseCase = scope.a(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker2::class.java), null) as AnalyticsTracker2
        )
    }
}
