/*
 * Koin definition creating AnalyticsViewModel with its one dependency resolved from the scope by
 * type; the parameters are ignored.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelInitializer2 : (Scope, ParametersHolder) -> AnalyticsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsViewModel {
        return AnalyticsViewModel(
            scope.get()
        )
    }
}
