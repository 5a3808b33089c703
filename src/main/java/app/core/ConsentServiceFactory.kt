/*
 * Koin factory that builds an ErrorDialogs from the scope's context, NavigationEvents and
 * AnalyticsTracker2; it ignores the parameters holder.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ConsentServiceFactory : Function2<Scope, ParametersHolder, ErrorDialogs> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ErrorDialogs {
        return ErrorDialogs(p1.resolveContext(), p1.get(null, NavigationEvents::class, null), p1.get(null, AnalyticsTracker2::class, null))
    }
}
