package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleVideoDetailUseCase2Definition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // Builds a new VideoDetailUseCase2 per call from the StripRepository that get returns.
        return VideoDetailUseCase2(
            single.get<StripRepository>(),
        )
    }
}
