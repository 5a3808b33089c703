package app.core

import app.core.AppModule4.AppModuleDefinition.createDefaultRetrofit
import okhttp3.Interceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module

val NetworkModule = module {
    // A single ContentApi instance serves the whole app. The interceptors are passed to
    // createDefaultRetrofit in this order.
    single {
        createDefaultRetrofit(
            baseUrl = "https://gateway-api.prod.broadcaster.example/json-rpc/",
            this,
            interceptors = listOf(
                get<Interceptor>(named("NETWORK_INTERCEPTOR")),
                get<Interceptor>(named("AUTH_INTERCEPTOR")),
                get<Interceptor>(named("HTTP_LOGGING_INTERCEPTOR")),
                get<Interceptor>(named("JSONRPC_INTERCEPTOR"))

            ),
            null,
        ).create(ContentApi::class.java)
    }
}
