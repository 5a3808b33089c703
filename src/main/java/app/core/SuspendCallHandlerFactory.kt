/*
 * Koin definition that resolves a DownloadedMediaDao from the scope and constructs a
 * SuspendCallHandler with it as the sole argument.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SuspendCallHandlerFactory : Function2<Scope, ParametersHolder, SuspendCallHandler> {
    override fun invoke(scoped: Scope, parameters: ParametersHolder): SuspendCallHandler =
        SuspendCallHandler(
            scoped.get<DownloadedMediaDao>()
        )
}
