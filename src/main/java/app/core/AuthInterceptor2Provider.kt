package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of the JSON-RPC interceptor (JSONRPC_INTERCEPTOR), which renews an expired access token. */
object AuthInterceptor2Provider : (Scope, ParametersHolder) -> AuthInterceptor2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthInterceptor2 =
        AuthInterceptor2(scope.androidContext(), scope.get(), scope.get())
}
