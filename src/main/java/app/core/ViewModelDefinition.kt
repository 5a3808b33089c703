/*
 * A Koin definition that builds a ContentViewModel by fetching its four dependencies from the
 * given scope; the parameters are ignored.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val state = scope.get(null, ViewModelState::class, null) as ViewModelState
        val analyticsTracker = scope.get(null, AnalyticsTracker2::class, null) as AnalyticsTracker2
        val configRepository = scope.get(null, ConfigRepository::class, null) as ConfigRepository
        val booleanStateHolder = scope.get(null, BooleanStateHolder::class, null) as BooleanStateHolder
        // The constructor takes the tracker last, so the argument order differs from the order of
        // the lookups above.
        return ContentViewModel(state, configRepository, booleanStateHolder, analyticsTracker)
    }

    companion object {
        /**
         * A single shared instance of this stateless definition.
         */
        @JvmField
        val instance = ViewModelDefinition()
    }
}
