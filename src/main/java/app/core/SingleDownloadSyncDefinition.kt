package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDownloadSyncDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // Resolves StripRepository, then DownloadedMediaDao, in constructor order; a null from
        // either throws.
        return DownloadSync(
            single.get<StripRepository>(),
            single.get<DownloadedMediaDao>(),
        )
    }
}
