package app.core

/**
 * Header parsing is deferred until invoked, and each call parses again.
 */
class ProviderInvoker2(private val source: CacheResponse) : Function0<Any?> {
    override fun invoke(): Any? {
        return HeaderDirectives.parse(source.headers)
    }
}
