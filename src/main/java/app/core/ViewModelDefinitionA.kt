/*
 * Koin definition supplying an OkHttp Interceptor: a NetworkInterceptor, imported under the alias
 * SettingsRepository, built from AppPreferences, TextSource and Labeled resolved in the scope.
 */
package app.core

import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.core.NetworkInterceptor as SettingsRepository

object ViewModelDefinitionA : Function2<Scope, ParametersHolder, Interceptor> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Interceptor {
        return SettingsRepository(
            scope.get<AppPreferences>(),
            scope.get<TextSource>(),
            scope.get<Labeled>(),
        )
    }
}
