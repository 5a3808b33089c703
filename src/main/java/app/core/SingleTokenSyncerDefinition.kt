/*
 * Returns a TokenSyncer built on AuthRemoteSource and SetUserProfileUseCase, both taken from the
 * Scope passed first. Either cast throws ClassCastException on a wrong argument type before any
 * lookup.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleTokenSyncerDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // SetUserProfileUseCase is also obtained from get, after AuthRemoteSource, in constructor
        // order.
        return TokenSyncer(
            single.get<AuthRemoteSource>(),
            single.get<SetUserProfileUseCase>(),
        )
    }
}
