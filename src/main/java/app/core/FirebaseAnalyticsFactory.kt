/*
 * Koin factory that builds an AnalyticsHolder around the FirebaseAnalytics instance resolved from
 * the given scope; the parameters passed in are not used.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseAnalyticsFactory : (Scope, ParametersHolder) -> AnalyticsHolder {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ) = AnalyticsHolder(analytics = scope.get<FirebaseAnalytics>())
}
