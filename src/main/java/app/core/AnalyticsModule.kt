package app.core

import app.core.AppModule4.AppModuleDefinition
import okhttp3.logging.HttpLoggingInterceptor

object AnalyticsModule : (InjectionScope, InjectionParameters) -> AnalyticsApi {
    override fun invoke(scope: InjectionScope, parameters: InjectionParameters): AnalyticsApi {
        // Builds the analytics API on the default Retrofit setup, with only the logging
        // interceptor registered under that qualifier.
        return AppModuleDefinition.createDefaultRetrofit(
            "https://analytics.media.example/mobile/", scope, listOf(
                scope.get(
                    null, HttpLoggingInterceptor::class, NamedQualifier(
                        "HTTP_LOGGING_INTERCEPTOR"
                    )
                )
            ), null
        ).create(AnalyticsApi::class.java)
    }
}
