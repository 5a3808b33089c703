/*
 * Builds an AnalyticsManager for Koin from the FirebaseAnalytics instance resolved in the given
 * scope. The parameters holder is not used.
 */
package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsModuleDefinition : Function2<Scope, ParametersHolder, AnalyticsManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AnalyticsManager {
        return AnalyticsManager(scope.resolve(null, FirebaseAnalytics::class, null) as FirebaseAnalytics)
    }
}
