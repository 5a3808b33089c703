package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleSuspendRunnerDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        // first must be a Scope; a different type throws ClassCastException here.
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        return SuspendRunner(
            single.get<DownloadedMediaDao>(),
        )
    }
}
