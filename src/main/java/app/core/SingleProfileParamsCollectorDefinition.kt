package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleProfileParamsCollectorDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // first must be a Scope; any other type throws ClassCastException before lookup.
        return ProfileParamsCollector(
            single.get<StripRepository>(),
        )
    }
}
