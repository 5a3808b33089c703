/*
 * A hook that receives an OkHttp request with its chain and returns a response or null.
 */
package app.core

import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response

interface RequestInterceptor {
    fun intercept(request: Request, chain: Chain): Response?

    companion object
}
