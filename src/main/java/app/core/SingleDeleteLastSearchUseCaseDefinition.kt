package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6
import app.core.ContentRepository as DownloadedMediaDao

object SingleDeleteLastSearchUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Every dependency is looked up by class, with null for both other arguments of a.
        return DeleteLastSearchUseCase(
            single.a(null, DownloadedMediaDao::class, null) as DownloadedMediaDao,
        )
    }
}
