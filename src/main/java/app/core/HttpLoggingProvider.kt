package app.core

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of the HTTP logging interceptor that every API client adds last: each call's line and its answer's code and time. */
object HttpLoggingProvider : (Scope, ParametersHolder) -> HttpLoggingInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
}
