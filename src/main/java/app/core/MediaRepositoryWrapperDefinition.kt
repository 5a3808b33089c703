package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that wraps the MediaLocalSource resolved from the same scope.
 */
object MediaRepositoryWrapperDefinition : Function2<Scope, ParametersHolder, MediaRepositoryWrapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MediaRepositoryWrapper {
        return MediaRepositoryWrapper(scope.get<MediaLocalSource>())
    }

}
