package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleSeasonsRepositoryDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Only AuthRemoteSource goes through PersonPositions.resolveDependency with the holder;
        // the other three use a directly.
        val authRemoteSource = PersonPositions.resolveDependency(single, "\$this\$single", parameterHolder, "it", AuthRemoteSource::class.java, null, null) as AuthRemoteSource
        val sessionSource = single.a(null, SessionSource::class, null) as SessionSource
        val setUserProfileUseCase = single.a(null, SetUserProfileUseCase::class, null) as SetUserProfileUseCase
        val profileSelectionFlow = single.a(null, ProfileSelectionFlow::class, null) as ProfileSelectionFlow
        // SetUserProfileUseCase is looked up before ProfileSelectionFlow, but the constructor
        // takes them in the reverse order.
        return SeasonsRepository(
            authRemoteSource,
            sessionSource,
            profileSelectionFlow,
            setUserProfileUseCase,
        )
    }
}
