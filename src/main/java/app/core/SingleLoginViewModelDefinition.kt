package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleLoginViewModelDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Each invoke builds a new LoginViewModel from the services that a returns.
        return LoginViewModel(
            single.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
            single.a(null, SubscriptionRepository::class, null) as SubscriptionRepository,
            single.a(null, AgeRatingsFetcher::class, null) as AgeRatingsFetcher,
            single.a(null, ConfigRepository::class, null) as ConfigRepository,
            single.a(null, AnalyticsTracker2::class, null) as AnalyticsTracker2,
            single.a(null, NavigationEvents::class, null) as NavigationEvents,
            single.a(null, ErrorDialogs::class, null) as ErrorDialogs,
            single.a(null, ConfigRepository::class, null) as ConfigRepository,
            single.a(null, BooleanStateHolder::class, null) as BooleanStateHolder,
        )
    }
}
