/*
 * Supplies the OAuth2 instance from Koin when invoked. It uses the component's own scope if the
 * component is a KoinScopeComponent, and otherwise the root scope of its Koin instance.
 */
package app.core

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinComponent

internal class OAuth2Resolver(val scope: KoinComponent) : LambdaBase(0), Function0<OAuth2?> {
    override fun invoke(): OAuth2? {
        val component = scope
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(null, OAuth2::class, null) as OAuth2?
    }
}
