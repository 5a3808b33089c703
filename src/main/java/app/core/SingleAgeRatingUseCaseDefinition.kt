package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleAgeRatingUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // Needs only AuthRemoteSource; several definitions below look AgeRatingUseCase up through
        // get.
        return AgeRatingUseCase(
            single.get<AuthRemoteSource>(),
        )
    }
}
