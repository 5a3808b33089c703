package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleStripItemsFlowDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Returns a new StripItemsFlow on every call; this object holds no state.
        return StripItemsFlow(
            single.a(null, StripRepository::class, null) as StripRepository,
        )
    }
}
