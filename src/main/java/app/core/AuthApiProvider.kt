/*
 * Koin definition that builds the auth API: a Retrofit client on a fixed base URL, with auth,
 * network and logging interceptors and the scope's TokenAuthenticator.
 */
package app.core

import app.core.AppModule4.AppModuleDefinition
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object AuthApiProvider : Function2<Scope, ParametersHolder, AuthApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthApi {
        // The interceptors are resolved by string qualifier and passed in auth, network, logging
        // order; any missing definition makes Koin's get throw, so this factory fails.
        return AppModuleDefinition.createDefaultRetrofit(
                baseUrl = "https://auth.streaming.example/",
                scope = scope,
                interceptors = listOf(
                        scope.get<Interceptor>(StringQualifier("AUTH_INTERCEPTOR")),
                        scope.get<Interceptor>(StringQualifier("NETWORK_INTERCEPTOR")),
                        scope.get<Interceptor>(StringQualifier("HTTP_LOGGING_INTERCEPTOR")),
                ),
                authenticator = scope.get<TokenAuthenticator>()
        ).create(AuthApi::class.java)
    }
}
