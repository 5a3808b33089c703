package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of the interceptor (AUTH_INTERCEPTOR) that adds the stored access token as a bearer header. */
object AuthInterceptorProvider : (Scope, ParametersHolder) -> AuthInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthInterceptor = AuthInterceptor(scope.get())
}
