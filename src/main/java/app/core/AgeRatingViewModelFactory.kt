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
            repository = scope.get<AgeRatingsFetcher>(),
            dispatchers = scope.get<DispatcherProvider>(),
            swapCartUseCase = scope.get<AnalyticsTracker2>()
        )
    }
}
