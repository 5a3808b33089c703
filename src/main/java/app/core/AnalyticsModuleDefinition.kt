package app.core

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsModuleDefinition : Function2<DefinitionScope, DefinitionParameters, AnalyticsManager> {
    override fun invoke(scope: DefinitionScope, parametersHolder: DefinitionParameters): AnalyticsManager {
        // Parameters are ignored. The instance is resolved without a qualifier.
        return AnalyticsManager(scope.resolve(null, FirebaseAnalytics::class, null) as FirebaseAnalytics)
    }
}
