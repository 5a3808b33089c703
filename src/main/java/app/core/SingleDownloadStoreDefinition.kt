package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleDownloadStoreDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        // first must be a yp6; any other type throws ClassCastException before anything is
        // resolved.
        val single = first as yp6
        val parameterHolder = second as ij5
        return DownloadStore(
            single.a(null, DownloadedMediaDao::class, null) as DownloadedMediaDao,
        )
    }
}
