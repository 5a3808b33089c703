/*
 * Builds the RecombeeApi client for Koin: a default Retrofit aimed at the recommendation host,
 * with only the logging interceptor and no authenticator.
 */
package app.core

import app.core.AppModule4.AppModuleDefinition
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** The recommendation service's client (Recombee, an outside service: no app tokens, only logging). */
object RecombeeApiProvider : Function2<Scope, ParametersHolder, RecombeeApi> {
    /**
     * Koin calls this as the definition's factory; the parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecombeeApi {
        // The logging interceptor is looked up by its string qualifier, so Koin's get throws if no
        // definition with that qualifier exists in the scope.
        return AppModuleDefinition.createDefaultRetrofit(
                baseUrl = "https://rapi.recombee.com/",
                scope = scope,
                interceptors = listOf(
                        scope.get<Interceptor>(StringQualifier("HTTP_LOGGING_INTERCEPTOR")),
                ),
                authenticator = null
        ).create(RecombeeApi::class.java)
    }
}
