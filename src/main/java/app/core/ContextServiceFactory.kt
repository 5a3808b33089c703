package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.core.SessionEventBus as AuthRepository

/**
 * Builds a TokenAuthenticator from the scope's preferences and auth repository; parameters are
 * unused.
 */
object ContextServiceFactory : Function2<Scope, ParametersHolder, TokenAuthenticator> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TokenAuthenticator {
        val prefs = scope.a(null, AppPreferences::class, null) as AppPreferences
        val authRepository = scope.a(null, AuthRepository::class, null) as AuthRepository
        val context = h2a.f(scope)
        return TokenAuthenticator(context, prefs, authRepository)
    }
}
