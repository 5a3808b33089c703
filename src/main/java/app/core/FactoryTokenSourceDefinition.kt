package app.core

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryTokenSourceDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val factory = first as Scope
        val parameterHolder = second as ParametersHolder
        // FirebaseMessaging comes from get by class, the same way as the app's own dependencies.
        return TokenSource(
            factory.get<FirebaseMessaging>(),
        )
    }
}
