/*
 * Koin factory that builds a VerifyUrlBuilder from the scope's AppPreferences; the parameters
 * holder is never used.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SessionProviderFactory : Function2<Scope, ParametersHolder, VerifyUrlBuilder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VerifyUrlBuilder {
        return VerifyUrlBuilder(p1.get(null, AppPreferences::class, null))
    }
}
