/*
 * Koin factory lambda building a StripViewModel from one dependency resolved in the given scope.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelFactory2 = { scope: Scope, params: ParametersHolder ->
    StripViewModel(
        scope.get()
    )
}
