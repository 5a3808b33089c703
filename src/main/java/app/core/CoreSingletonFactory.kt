/*
 * Koin definition that ignores its scope and parameters and constructs a new CachedBonusStore on
 * every invocation.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoreSingletonFactory : Function2<Scope, ParametersHolder, CachedBonusStore> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CachedBonusStore {
        return CachedBonusStore()
    }
}
