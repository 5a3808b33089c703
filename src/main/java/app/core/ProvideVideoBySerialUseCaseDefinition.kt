/*
 * Koin definition that builds a VideoBySerialUseCase from the scope's unqualified StripRepository,
 * AgeRatingUseCase and AuthRepository; the parameters holder is not read, and INSTANCE is one
 * shared factory.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProvideVideoBySerialUseCaseDefinition : (Scope, ParametersHolder) -> VideoBySerialUseCase {

    override fun invoke(scope: Scope, it: ParametersHolder): VideoBySerialUseCase {
        val stripRepository: StripRepository = scope.get(StripRepository::class, null, null)
        val ageRatingUseCase: AgeRatingUseCase = scope.get(AgeRatingUseCase::class, null, null)
        val authRepository: AuthRepository = scope.get(AuthRepository::class, null, null)
        // AuthRepository goes second and AgeRatingUseCase third, following the constructor rather
        // than the resolution order above.
        return VideoBySerialUseCase(stripRepository, authRepository, ageRatingUseCase)
    }

    companion object {
        @JvmField
        val INSTANCE = ProvideVideoBySerialUseCaseDefinition()
    }
}
