/*
 * Supplier that wraps the given ScopeFactory in a new ScopeFactory.Factory on each call.
 */
package app.core

class ScopedFactoryProvider(private val factory: ScopeFactory<Any, Any, Any?>) :
    Function0<Any> {

    override fun invoke(): Any {
        return ScopeFactory.Factory(factory)
    }
}
