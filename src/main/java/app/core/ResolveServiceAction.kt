/*
 * Resolves InjectedService from Koin, using the component's own scope when it is a
 * KoinScopeComponent and otherwise the root scope of its Koin instance.
 */
package app.core

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

private class ResolveServiceAction(private val scope: KoinComponent) : Function0<InjectedService> {

	override fun invoke(): InjectedService = if (scope is KoinScopeComponent) {
			scope.scope.get(clazz = InjectedService::class, qualifier = null, parameters = null)
		} else {
			scope.getKoin().scopeRegistry.rootScope.get(clazz = InjectedService::class, qualifier = null, parameters = null)
		}
}
