package app.core

import app.core.AppModule4.AppModuleDefinition
import okhttp3.Interceptor as RequestInterceptor

object BackendApiProvider : (DependencyScope, DefinitionParameters) -> BackendApi {
    /**
     * Each cast throws if its binding resolves to a different type.
     */
    override fun invoke(scope: DependencyScope, parameters: DefinitionParameters): BackendApi {
        // The interceptors are passed in network, auth, then logging order, and the authenticator
        // is passed separately.
        return AppModuleDefinition.createDefaultRetrofit(
            "https://api.backend.example/api/v1/",
            scope,
            listOf(
                scope.resolve(null, RequestInterceptor::class, NamedQualifier("NETWORK_INTERCEPTOR")) as RequestInterceptor,
                scope.resolve(null, RequestInterceptor::class, NamedQualifier("AUTH_INTERCEPTOR")) as RequestInterceptor,
                scope.resolve(null, RequestInterceptor::class, NamedQualifier("HTTP_LOGGING_INTERCEPTOR")) as RequestInterceptor,
            ),
            scope.resolve(null, TokenAuthenticator::class, null) as TokenAuthenticator
        ).create(BackendApi::class.java)
    }
}
