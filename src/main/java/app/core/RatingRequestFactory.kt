/*
 * Builds a RatingRequest from two scope dependencies passed positionally: the AuthRemoteSource
 * first and the AnalyticsTracker second.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RatingRequestFactory : Function2<Scope, ParametersHolder, RatingRequest> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): RatingRequest =
        RatingRequest(
            scoped.get<AuthRemoteSource>(),
            scoped.get<AnalyticsTracker>()
        )
}
