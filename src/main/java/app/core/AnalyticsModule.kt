/*
 * Koin definition that builds the analytics Retrofit client through createDefaultRetrofit, with
 * the logging interceptor resolved from the scope by its string qualifier as the only interceptor,
 * and returns the AnalyticsApi implementation Retrofit creates; the parameters are ignored.
 */
package app.core

import app.core.AppModule4.AppModuleDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import okhttp3.logging.HttpLoggingInterceptor

object AnalyticsModule : (Scope, ParametersHolder) -> AnalyticsApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsApi {
        return AppModuleDefinition.createDefaultRetrofit(
            "https://analytics.media.example/mobile/", scope, listOf(
                scope.get(
                    null, HttpLoggingInterceptor::class, StringQualifier(
                        "HTTP_LOGGING_INTERCEPTOR"
                    )
                )
            ), null
        ).create(AnalyticsApi::class.java)
    }
}
