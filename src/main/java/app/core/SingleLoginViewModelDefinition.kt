/*
 * Turns a Scope and ParametersHolder into a LoginViewModel whose nine constructor arguments are
 * each resolved by type with Scope.get, left to right. ConfigRepository is requested twice, for
 * the fourth and eighth arguments. A lookup that throws stops the ones after it.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleLoginViewModelDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // Each invoke builds a new LoginViewModel from the services that get returns.
        return LoginViewModel(
            single.get<AuthRemoteSource>(),
            single.get<SubscriptionRepository>(),
            single.get<AgeRatingsFetcher>(),
            single.get<ConfigRepository>(),
            single.get<AnalyticsTracker2>(),
            single.get<NavigationEvents>(),
            single.get<ErrorDialogs>(),
            single.get<ConfigRepository>(),
            single.get<BooleanStateHolder>(),
        )
    }
}
