/*
 * Casts its arguments to Scope and ParametersHolder, then returns a new StripLoader built on the
 * StripRepository that the scope resolves by type.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryStripLoaderDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val factory = first as Scope
        val parameterHolder = second as ParametersHolder
        return StripLoader(
            factory.get<StripRepository>(),
        )
    }
}
