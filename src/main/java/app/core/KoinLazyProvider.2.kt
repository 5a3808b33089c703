/*
 * Zero-argument function that fetches ResponsiveSizes from Koin on each call. It uses the
 * component's own scope when it is a KoinScopeComponent and the root scope otherwise.
 */
package app.core

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ResponsiveSizesProvider(val scope: KoinComponent) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val scope = this.scope
        val holder = if (scope is KoinScopeComponent) scope.scope else scope.getKoin().scopeRegistry.rootScope
        return holder.get<ResponsiveSizes>(Reflection.getOrCreateKotlinClass(ResponsiveSizes::class.java), null, null)
    }
}
