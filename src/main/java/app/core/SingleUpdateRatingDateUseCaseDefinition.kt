/*
 * Builds an UpdateRatingDateUseCase from ConfigUpdater, PlaybackSettings, AuthRepository and
 * AppPreferences, resolved by type left to right; a lookup that throws stops the ones after it.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleUpdateRatingDateUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        return UpdateRatingDateUseCase(
            single.get<ConfigUpdater>(),
            single.get<PlaybackSettings>(),
            single.get<AuthRepository>(),
            single.get<AppPreferences>(),
        )
    }
}
