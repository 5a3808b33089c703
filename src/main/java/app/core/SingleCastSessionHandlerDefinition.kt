/*
 * Returns a CastSessionHandler built on the StripRepository that Scope.get resolves by type, with
 * no qualifier or parameters.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleCastSessionHandlerDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        // Either cast throws ClassCastException on a wrong argument type, before any lookup runs.
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // A null from get throws before CastSessionHandler is built.
        return CastSessionHandler(
            single.get<StripRepository>(),
        )
    }
}
