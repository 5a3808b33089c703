/*
 * Builds a ProfileFlowFunction around the AuthRemoteSource resolved from the Koin scope, its
 * single constructor argument in this definition.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileFlowFunctionFactory : Function2<Scope, ParametersHolder, ProfileFlowFunction> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): ProfileFlowFunction =
        ProfileFlowFunction(
            scoped.get<AuthRemoteSource>()
        )
}
