package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleDownloadSyncDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Resolves StripRepository, then DownloadedMediaDao, in constructor order; a null from
        // either throws at its cast.
        return DownloadSync(
            single.a(null, StripRepository::class, null) as StripRepository,
            single.a(null, DownloadedMediaDao::class, null) as DownloadedMediaDao,
        )
    }
}
