/*
 * Registers the app's shared singletons in a Koin module, most through separately defined provider
 * objects, and pulls in NetworkModule. Several Interceptor bindings live side by side under string
 * qualifiers, so consumers select one by name. AppModuleDefinition builds Retrofit instances from
 * a base URL, a list of interceptors, an optional authenticator and timeouts. It reads Moshi from
 * the Koin scope, so a Moshi definition must be resolvable whenever it runs. Here that is
 * MoshiProvider.
 */
package app.core

import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object AppModule4 {

    val module = module {

        single(definition = AuthApiProvider)

        single(definition = JsonRpcApiProvider)

        single(definition = JsonRpcApiProvider2)

        single(definition = RecombeeApiProvider)

        single(definition = BackendApiProvider)

        includes(NetworkModule)

        single(definition = ContentApiProvider)

        single(definition = AnalyticsModule)

        single(named("HTTP_LOGGING_INTERCEPTOR"), definition = HttpLoggingProvider) bind Interceptor::class

        single(definition = MoshiProvider)

        single { TextSourceProvider() } bind TextSource::class

        // Inside a Koin single block, this is the resolving Scope and it is the ParametersHolder,
        // so StatusMapper receives both.
        single { StatusMapper(this, it) } bind Labeled::class

        single(named("NETWORK_INTERCEPTOR"), definition = ViewModelDefinitionA) bind Interceptor::class

        single(named("JSONRPC_INTERCEPTOR"), definition = AuthInterceptor2Provider) bind Interceptor::class

        single(named("AUTH_INTERCEPTOR"), definition = AuthInterceptorProvider) bind Interceptor::class

        single(definition = ContextServiceFactory)

        single(definition = ConfigProvider)

        single(definition = CoreSingletonDefinition)

        single(definition = DefaultSettingsDefinition)
    }

    object AppModuleDefinition {

        fun createRetrofit(
            baseUrl: String,
            scope: Scope,
            interceptors: List<Interceptor>,
            authenticator: TokenAuthenticator?,
            connectTimeout: Long,
            readTimeout: Long,
            writeTimeout: Long
        ): Retrofit {
            // Interceptors are added in list order, and OkHttp runs application interceptors in
            // that same order. Reordering the list changes which one sees the request first.
            val client = OkHttpClient.Builder().run {
                interceptors.forEach {
                    addInterceptor(it)
                }
                // The authenticator is only installed when non-null, so passing null leaves
                // OkHttp's default authenticator in place.
                authenticator?.let {
                    this.authenticator(it)
                }
                // All three timeouts are interpreted as seconds.
                this.connectTimeout(connectTimeout, TimeUnit.SECONDS)
                this.readTimeout(readTimeout, TimeUnit.SECONDS)
                this.writeTimeout(writeTimeout, TimeUnit.SECONDS)
                build()
            }
            val moshi = scope.get<Moshi>()
            // Retrofit asks converter factories in the order they were added and uses the first
            // that handles a type. Moshi comes last, as the fallback behind the two custom
            // factories. withNullSerialization makes Moshi write null fields instead of omitting
            // them.
            return Retrofit.Builder()
                .baseUrl(BackendHosts.rewrite(baseUrl))
                .client(client)
                .addConverterFactory(PrimaryConverterFactory)
                .addConverterFactory(SecondaryConverterFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
                .build()
        }

        /**
         * Uses 30 seconds for the connect, read and write timeouts.
         */
        fun createDefaultRetrofit(baseUrl: String, scope: Scope, interceptors: List<Interceptor>, authenticator: TokenAuthenticator?) =
            createRetrofit(baseUrl, scope, interceptors, authenticator, 30, 30, 30)
    }
}

/** The Retrofit builders under the name JsonRpcApiProvider2 calls them by. */
typealias RetrofitFactory = AppModule4.AppModuleDefinition
