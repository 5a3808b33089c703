package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleDeleteProfileUseCaseDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // The resolved value must be an AuthRemoteSource; otherwise the cast throws
        // ClassCastException.
        return DeleteProfileUseCase(
            single.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
        )
    }
}
