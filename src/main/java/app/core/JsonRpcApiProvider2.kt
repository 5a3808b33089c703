/*
 * Koin definition lambda that creates the UserSessionApi Retrofit client for the JSON-RPC gateway.
 * The client gets four named interceptors, in the listed order, plus one more dependency resolved
 * from the same scope.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.create

val JsonRpcApiProvider2: Scope.(ParametersHolder) -> UserSessionApi = {
    RetrofitFactory.createDefaultRetrofit(
        "https://gateway-api.example/json-rpc/",
        this,
        listOf(
            get(qualifier = named("NETWORK_INTERCEPTOR")),
            get(qualifier = named("AUTH_INTERCEPTOR")),
            get(qualifier = named("HTTP_LOGGING_INTERCEPTOR")),
            get(qualifier = named("JSONRPC_INTERCEPTOR")),
        ),
        get(),
    )
        .create<UserSessionApi>()
}
