/*
 * Builds a SeasonsRepository from AuthRemoteSource, SessionSource, SetUserProfileUseCase and
 * ProfileSelectionFlow, each resolved from the Scope passed first. Only AuthRemoteSource resolves
 * with the ParametersHolder.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleSeasonsRepositoryDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // Only AuthRemoteSource goes through PersonPositions.resolveDependency with the holder;
        // the other three use get directly.
        val authRemoteSource = PersonPositions.resolveDependency(single, "\$this\$single", parameterHolder, "it", AuthRemoteSource::class.java, null, null) as AuthRemoteSource
        // The resolveDependency result has already been cast to AuthRemoteSource; a null or
        // another type throws there, before any get call.
        val sessionSource = single.get<SessionSource>()
        val setUserProfileUseCase = single.get<SetUserProfileUseCase>()
        val profileSelectionFlow = single.get<ProfileSelectionFlow>()
        // SetUserProfileUseCase resolves before ProfileSelectionFlow, but the constructor takes
        // ProfileSelectionFlow third and SetUserProfileUseCase fourth.
        return SeasonsRepository(
            authRemoteSource,
            sessionSource,
            profileSelectionFlow,
            setUserProfileUseCase,
        )
    }
}
