/*
 * Koin factory that builds the JSON-RPC Retrofit service from four named interceptors taken from
 * the scope, plus one further dependency that the scope resolves by type.
 */
package app.core

import app.core.AppModule4.AppModuleDefinition
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Provides [JsonRpcApi] built with the network, auth, HTTP logging and JSON-RPC interceptors. */
object JsonRpcApiProvider : (Scope, ParametersHolder) -> JsonRpcApi {
	override fun invoke(scope: Scope, parameters: ParametersHolder): JsonRpcApi {
		// The interceptors are passed to createDefaultRetrofit in this order, and the order they
		// run in depends on how it registers them.
		val interceptors = listOf(
			scope.get<Interceptor>(named("NETWORK_INTERCEPTOR")),
			scope.get<Interceptor>(named("AUTH_INTERCEPTOR")),
			scope.get<Interceptor>(named("HTTP_LOGGING_INTERCEPTOR")),
			scope.get<Interceptor>(named("JSONRPC_INTERCEPTOR"))
		)
		val retrofit = AppModuleDefinition.createDefaultRetrofit("https://gateway-api.prod.example/json-rpc/", scope, interceptors, scope.get())
		return retrofit.create(JsonRpcApi::class.java)
	}
}
