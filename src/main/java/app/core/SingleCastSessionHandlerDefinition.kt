package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleCastSessionHandlerDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // A null from a fails the non-null cast before CastSessionHandler is built.
        return CastSessionHandler(
            single.a(null, StripRepository::class, null) as StripRepository,
        )
    }
}
