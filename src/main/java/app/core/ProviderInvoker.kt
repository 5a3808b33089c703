/*
 * Puts off a fetchAppConfig call for a fixed key until invoke runs.
 */
package app.core

class ProviderInvoker(private val provider: PlayerApi, private val key: String): Function0<Any?> {
    override fun invoke(): Any? { return provider.fetchAppConfig(key) }
}
