package app.core

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each request made through this client first passes the Interceptor taken from the scope.
 */
object CoreSingletonDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(scope.get<Interceptor>())
            .build()
    }
}
