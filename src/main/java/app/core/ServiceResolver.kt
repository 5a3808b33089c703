/*
 * Resolves ResponsiveSizes through Koin each time it is invoked. It uses the component's own scope
 * if it has one, and otherwise the root scope of its Koin instance.
 */
package app.core

import kotlin.jvm.internal.Reflection
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent

class ServiceResolver(private val koinScope: KoinComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        val scope = if (koinScope is KoinScopeComponent) { koinScope.getScope() } else { koinScope.getKoin().scopeRegistry.rootScope }
        return scope.get(null, Reflection.getOrCreateKotlinClass(ResponsiveSizes::class.java), null)
    }
}
