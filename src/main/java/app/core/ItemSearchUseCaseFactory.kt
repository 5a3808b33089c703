/*
 * Builds an ItemSearchUseCase from three scope dependencies resolved eagerly into locals:
 * StripRepository, AgeRatingUseCase and AuthRepository.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ItemSearchUseCaseFactory : Function2<Scope, ParametersHolder, ItemSearchUseCase> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): ItemSearchUseCase {
        val stripRepository = scoped.get<StripRepository>()
        val ageRatingUseCase = scoped.get<AgeRatingUseCase>()
        val authRepository = scoped.get<AuthRepository>()
        // Positional order here is strip, auth, age rating, not the order the locals were resolved
        // in.
        return ItemSearchUseCase(
            stripRepository,
            authRepository,
            ageRatingUseCase
        )
    }
}
