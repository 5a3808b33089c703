package app.core

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder

object AnalyticsModuleDefinition : Function2<DefinitionScope, ParametersHolder, AnalyticsManager> {
    override fun invoke(scope: DefinitionScope, parametersHolder: ParametersHolder): AnalyticsManager {
        // Parameters are ignored. The instance is resolved without a qualifier.
        return AnalyticsManager(scope.resolve(null, FirebaseAnalytics::class, null) as FirebaseAnalytics)
    }
}
