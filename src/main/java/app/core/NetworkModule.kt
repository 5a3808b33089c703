package app.core

import org.koin.dsl.module

val NetworkModule = module {
    // A single ContentApi instance serves the whole app. The interceptors are passed to
    // createDefaultRetrofit in this order.
    single(definition = ContentApiProvider)
    // The network calls' shared error channel (tryOnline/tryOnlineJsonRpc look it up).
    single { NetworkProvider() }
}
