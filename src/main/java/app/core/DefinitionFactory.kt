/*
 * Koin definition that ignores its scope and parameters and returns a new ScreenHistory on every
 * call.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefinitionFactory : LambdaBase(2), BinaryFunction<Scope, ParametersHolder, ScreenHistory> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScreenHistory {
        return ScreenHistory()
    }
}
