/*
 * Builds a GetVideoByDrupalIdUseCase by first resolving its three dependencies from the Koin scope
 * into locals, then passing them positionally to the constructor.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetVideoByDrupalIdUseCaseFactory : Function2<Scope, ParametersHolder, GetVideoByDrupalIdUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): GetVideoByDrupalIdUseCase {
        val stripRepository = scoped.get<StripRepository>()
        val ageRatingUseCase = scoped.get<AgeRatingUseCase>()
        val authRepository = scoped.get<AuthRepository>()
        // Argument order is strip, auth, age rating, which differs from the resolution order
        // above.
        return GetVideoByDrupalIdUseCase(
            stripRepository,
            authRepository,
            ageRatingUseCase
        )
    }
}
