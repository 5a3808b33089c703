/*
 * Casts its arguments to Scope and ParametersHolder and returns a ProfileSource2 built on the
 * StripRepository resolved by type.
 */
package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleProfileSource2Definition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        return ProfileSource2(
            single.get<StripRepository>(),
        )
    }
}
