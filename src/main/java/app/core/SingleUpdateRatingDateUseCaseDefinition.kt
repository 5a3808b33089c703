package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleUpdateRatingDateUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // The four dependencies are resolved in constructor order, left to right; a failing lookup
        // stops before later ones run.
        return UpdateRatingDateUseCase(
            single.a(null, ConfigUpdater::class, null) as ConfigUpdater,
            single.a(null, PlaybackSettings::class, null) as PlaybackSettings,
            single.a(null, AuthRepository::class, null) as AuthRepository,
            single.a(null, AppPreferences::class, null) as AppPreferences,
        )
    }
}
