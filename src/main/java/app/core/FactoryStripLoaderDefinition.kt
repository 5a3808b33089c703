package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

/**
 * Lambda(2) gives arity 2, matching the two Any parameters that invoke takes.
 */
object FactoryStripLoaderDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val factory = first as yp6
        val parameterHolder = second as ij5
        return StripLoader(
            factory.a(null, StripRepository::class, null) as StripRepository,
        )
    }
}
