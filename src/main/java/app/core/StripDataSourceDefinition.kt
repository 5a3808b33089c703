/*
 * Koin definition that builds an AuthRemoteSourceImpl from preferences, the JSON-RPC, payment and
 * analytics APIs, and the Android context, all taken from the scope.
 */
package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StripDataSourceDefinition : (Scope, ParametersHolder) -> AuthRemoteSourceImpl {
    /**
     * The parameters are not used, and each get throws if its type has no binding in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRemoteSourceImpl {
        return AuthRemoteSourceImpl(
            sessionStorage = scope.get<AppPreferences>(),
            jsonRpcApi = scope.get<JsonRpcApi>(),
            paymentApi = scope.get<PaymentApi>(),
            analyticsApi = scope.get<AnalyticsApi>(),
            context = scope.androidContext()
        )
    }
}
