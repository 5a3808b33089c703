/*
 * Koin factory that ignores its parameters and builds a new ErrorCodeMapper around the
 * ErrorDialogs instance (imported as ErrorCodeSource) taken from the scope.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.core.ErrorDialogs as ErrorCodeSource

object ProviderFactory2 : Function2<Scope, ParametersHolder, ErrorCodeMapper> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ErrorCodeMapper {
        return ErrorCodeMapper(scope.get<ErrorCodeSource>())
    }
}
