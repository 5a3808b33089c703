/*
 * Koin factory that builds a TokenAuthenticator from the scope's AppPreferences, the
 * SessionEventBus (imported under the name AuthRepository) and the Android context, and returns a
 * new instance on each call.
 */
package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.core.SessionEventBus as AuthRepository

object ContextServiceFactory : Function2<Scope, ParametersHolder, TokenAuthenticator> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TokenAuthenticator {
        val prefs = scope.get<AppPreferences>()
        val authRepository = scope.get<AuthRepository>()
        val context = scope.androidContext()
        return TokenAuthenticator(context, prefs, authRepository)
    }
}
