package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDownloadStoreDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        // first must be a Scope; any other type throws ClassCastException before anything is
        // resolved.
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        return DownloadStore(
            single.get<DownloadedMediaDao>(),
        )
    }
}
