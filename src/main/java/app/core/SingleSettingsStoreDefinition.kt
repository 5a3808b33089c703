package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleSettingsStoreDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // Builds a new SettingsStore on each call from the StripRepository that get returns.
        return SettingsStore(
            single.get<StripRepository>(),
        )
    }
}
