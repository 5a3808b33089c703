package app.core

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object FactoryTokenSourceDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val factory = first as yp6
        val parameterHolder = second as ij5
        // FirebaseMessaging comes from a by class, the same way as the app's own dependencies.
        return TokenSource(
            factory.a(null, FirebaseMessaging::class, null) as FirebaseMessaging,
        )
    }
}
