/*
 * Function object that resolves ResponsiveSizes again on every call. It uses the component's own
 * scope when the component is a KoinScopeComponent, and the root scope otherwise.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class KoinServiceProvider(
    private val koinComponent: KoinComponent,
) : () -> ResponsiveSizes {
    override fun invoke(): ResponsiveSizes =
        with(koinComponent) {
            val scope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope
            scope.get<ResponsiveSizes>()
        }
}
