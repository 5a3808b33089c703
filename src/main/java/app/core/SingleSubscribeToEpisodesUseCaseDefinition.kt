package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleSubscribeToEpisodesUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // StripRepository is resolved before DownloadedMediaDao by left-to-right evaluation;
        // either failing lookup throws.
        return SubscribeToEpisodesUseCase(
            single.a(null, StripRepository::class, null) as StripRepository,
            single.a(null, DownloadedMediaDao::class, null) as DownloadedMediaDao,
        )
    }
}
