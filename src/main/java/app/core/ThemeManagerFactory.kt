/*
 * Builds a ThemeManager from the AuthRemoteSource resolved in the Koin scope, passed as its single
 * constructor argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ThemeManagerFactory : Function2<Scope, ParametersHolder, ThemeManager> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): ThemeManager =
        ThemeManager(
            scoped.get<AuthRemoteSource>()
        )
}
