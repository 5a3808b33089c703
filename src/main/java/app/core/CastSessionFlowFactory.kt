/*
 * Koin definition that hands the scope's AuthRemoteSource to a newly constructed CastSessionFlow
 * and returns that instance to the caller.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CastSessionFlowFactory : Function2<Scope, ParametersHolder, CastSessionFlow> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): CastSessionFlow =
        CastSessionFlow(
            scoped.get<AuthRemoteSource>()
        )
}
