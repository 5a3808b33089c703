package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of the HTTP logging interceptor that every API client adds last. */
object HttpLoggingProvider : (Scope, ParametersHolder) -> LoggingInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoggingInterceptor = LoggingInterceptor()
}
