package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleVideoDetailUseCase2Definition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Builds a new VideoDetailUseCase2 per call from the StripRepository that a returns.
        return VideoDetailUseCase2(
            single.a(null, StripRepository::class, null) as StripRepository,
        )
    }
}
