/*
 * Defers parsing the cache directives in a response's headers until it is invoked.
 */
package app.core

import okhttp3.CacheControl
import okhttp3.Response

class ProviderInvoker2(private val source: Response) : Function0<Any?> {
    override fun invoke(): Any? {
        return CacheControl.parse(source.headers)
    }
}
