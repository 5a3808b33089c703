package app.core

import app.core.AppModule4.AppModuleDefinition
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The content gateway's client (ContentApi, whose calls ContentApi3 declares), which NetworkModule and
 * AppModule4 both register: the JSON-RPC gateway with the four named interceptors, in this order, and
 * no authenticator.
 */
object ContentApiProvider : (Scope, ParametersHolder) -> ContentApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentApi =
        AppModuleDefinition.createDefaultRetrofit(
            "https://gateway-api.prod.broadcaster.example/json-rpc/",
            scope,
            listOf(
                scope.get<Interceptor>(named("NETWORK_INTERCEPTOR")),
                scope.get<Interceptor>(named("AUTH_INTERCEPTOR")),
                scope.get<Interceptor>(named("HTTP_LOGGING_INTERCEPTOR")),
                scope.get<Interceptor>(named("JSONRPC_INTERCEPTOR")),
            ),
            null,
        ).create(ContentApi::class.java)
}
