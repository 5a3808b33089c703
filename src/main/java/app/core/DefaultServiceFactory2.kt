/*
 * Koin factory function that ignores the scope and parameters and returns a new AppUtils on each
 * call.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that creates [AppUtils].
internal object DefaultServiceFactory2 : (Scope, ParametersHolder) -> AppUtils {
    override fun invoke(scope: Scope, params: ParametersHolder): AppUtils {
        return AppUtils()
    }
}
