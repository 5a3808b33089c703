/*
 * Koin factory that builds a StripRemoteSourceImpl from the Android context and two content APIs
 * taken from the scope.
 */
package app.core

import android.content.Context
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition that creates [StripRemoteSourceImpl].
internal object StripRemoteSourceFactory : (Scope, ParametersHolder) -> StripRemoteSourceImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): StripRemoteSourceImpl {
        // Only ContentApi goes through resolveDependency with the call's parameters, while
        // ContentApi3 is a plain scope lookup with no qualifier or parameters.
        val contentApi = resolveDependency(
            scope,
            "\$this\$single",
            params,
            "it",
            ContentApi::class.java,
            null,
            null
        ) as ContentApi
        val contentApi3 = scope.get<ContentApi3>(
            clazz = Reflection.getOrCreateKotlinClass(ContentApi3::class.java),
            qualifier = null,
            parameters = null
        )
        // This needs Koin to have been started with an Android context.
        val context: Context = scope.androidContext()
        return StripRemoteSourceImpl(context, contentApi, contentApi3)
    }
}
