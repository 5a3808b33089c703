/*
 * Builds a FirebaseAnalytics instance from the context that CoroutineLaunch, imported as
 * InstrumentUtils, resolves out of the given scope; the parameters are ignored.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import com.google.firebase.analytics.FirebaseAnalytics
import app.core.CoroutineLaunch as InstrumentUtils

private object AnalyticsProvider : (Scope, ParametersHolder) -> FirebaseAnalytics {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(InstrumentUtils.resolveContext(scope))
    }
}
