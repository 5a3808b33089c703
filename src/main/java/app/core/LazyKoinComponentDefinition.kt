package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition: a LazyKoinComponent, which resolves the session manager on first use. */
class LazyKoinComponentDefinition : (Scope, ParametersHolder) -> LazyKoinComponent {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LazyKoinComponent = LazyKoinComponent()

    companion object {
        @JvmField
        val instance = LazyKoinComponentDefinition()
    }
}
