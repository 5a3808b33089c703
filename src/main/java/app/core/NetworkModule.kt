package app.core

import org.koin.dsl.module

val NetworkModule = module {
    // A single ContentApi instance serves the whole app. The interceptors are passed to
    // createDefaultRetrofit in this order.
    single(definition = ContentApiProvider)
}
