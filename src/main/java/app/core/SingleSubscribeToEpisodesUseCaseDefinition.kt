/*
 * Builds a SubscribeToEpisodesUseCase from StripRepository then DownloadedMediaDao, each resolved
 * by type through Scope.get; a failed first lookup skips the second.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleSubscribeToEpisodesUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        return SubscribeToEpisodesUseCase(
            single.get<StripRepository>(),
            single.get<DownloadedMediaDao>(),
        )
    }
}
