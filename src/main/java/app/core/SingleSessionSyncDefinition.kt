package app.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleSessionSyncDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as Scope
        val parameterHolder = second as ParametersHolder
        // AuthRemoteSource resolves before AnalyticsTracker2; each throws if get returns
        // another type or null.
        return SessionSync(
            single.get<AuthRemoteSource>(),
            single.get<AnalyticsTracker2>(),
        )
    }
}
