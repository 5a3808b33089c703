package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleDeviceParamsHandlerDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // A null from a fails the non-null cast, so construction throws instead of passing null
        // on.
        return DeviceParamsHandler(
            single.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
        )
    }
}
