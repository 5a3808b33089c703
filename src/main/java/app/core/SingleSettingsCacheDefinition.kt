package app.core

import kotlin.jvm.internal.Lambda
import app.core.ij5
import app.core.yp6

object SingleSettingsCacheDefinition : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        val single = first as yp6
        val parameterHolder = second as ij5
        // Each call creates a new SettingsCache; nothing is cached inside this object.
        return SettingsCache(
            single.a(null, AuthRemoteSource::class, null) as AuthRemoteSource,
        )
    }
}
