/*
 * Builds a strip detail view model from a Koin scope and its parameters. The strip is the first
 * injected parameter, and the other five dependencies are resolved from the scope by type without
 * a qualifier.
 */
package app.core

import cz.obvano.domain.model.Strip
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object StripViewModelFactory2 : LambdaBase<Any?>(2), BinaryFunction {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): StripDetailViewModel {
        // The untyped arguments arrive as the scope and then the parameters; a different order or
        // type fails the cast with ClassCastException.
        val scope: Scope = p1 as Scope
        val parametersHolder: ParametersHolder = p2 as ParametersHolder
        val strip = parametersHolder.get(0, Strip::class)
        val configRepository = scope.get(null, ConfigRepository::class, null)
        val authRepository = scope.get(null, AuthRepository::class, null)
        val contentSource = scope.get(null, ContentSource::class, null)
        val textLogger = scope.get(null, TextLogger::class, null)
        val stripContentLoader = scope.get(null, StripContentLoader::class, null)
        return StripDetailViewModel(
            strip = strip,
            contentSource = contentSource,
            authRepository = authRepository,
            contentLoader = stripContentLoader,
            configRepository = configRepository,
            textLogger = textLogger
        )
    }
}
