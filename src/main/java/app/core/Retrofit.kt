package app.core

/** Retrofit, under the name the network definitions import it by. */
typealias Retrofit = retrofit2.Retrofit
