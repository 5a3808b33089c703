package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6
import app.core.ContentRepository as DownloadedMediaDao

object SingleSaveNewSearchUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // A null from a throws at the non-null cast rather than reaching SaveNewSearchUseCase.
        return SaveNewSearchUseCase(
            single.a(null, DownloadedMediaDao::class, null) as DownloadedMediaDao,
        )
    }
}
