package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a new [InjectedPc] for a single definition.
 */
internal object InjectedPcFactory : Function2<Scope, ParametersHolder, InjectedPc> {
    /**
     * Ignores scope and parameters; every call returns a new instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InjectedPc = InjectedPc()
}
