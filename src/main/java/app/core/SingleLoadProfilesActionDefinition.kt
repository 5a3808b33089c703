package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleLoadProfilesActionDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // first must be a yp6; another type throws ClassCastException before any lookup.
        return LoadProfilesAction(
            single.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
        )
    }
}
