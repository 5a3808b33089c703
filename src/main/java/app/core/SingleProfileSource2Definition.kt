package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleProfileSource2Definition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // The resolved value must be a StripRepository; otherwise the cast throws
        // ClassCastException.
        return ProfileSource2(
            single.a(null, StripRepository::class, null) as StripRepository,
        )
    }
}
