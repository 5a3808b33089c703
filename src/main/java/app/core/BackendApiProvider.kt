/*
 * Builds the BackendApi for a Koin scope. It resolves three string-qualified interceptors and the
 * TokenAuthenticator, passes them with the fixed base URL to the shared default-Retrofit builder,
 * and creates the API implementation from the result.
 */
package app.core

import app.core.AppModule4.AppModuleDefinition
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object BackendApiProvider : (Scope, ParametersHolder) -> BackendApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BackendApi {
        return AppModuleDefinition.createDefaultRetrofit(
            "https://api.backend.example/api/v1/",
            scope,
            listOf(
                scope.resolve(null, Interceptor::class, StringQualifier("NETWORK_INTERCEPTOR")) as Interceptor,
                scope.resolve(null, Interceptor::class, StringQualifier("AUTH_INTERCEPTOR")) as Interceptor,
                scope.resolve(null, Interceptor::class, StringQualifier("HTTP_LOGGING_INTERCEPTOR")) as Interceptor,
            ),
            scope.resolve(null, TokenAuthenticator::class, null) as TokenAuthenticator
        ).create(BackendApi::class.java)
    }
}
