@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import okhttp3.Interceptor as RequestInterceptor
import okhttp3.Interceptor.Chain as InterceptorChain
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse

class AuthInterceptor(private val tokenProvider: AppPreferences) : RequestInterceptor {
    override fun intercept(x: InterceptorChain): HttpResponse {
        val request = x.request
        val authenticatedRequest = HttpRequest.Builder(request)

        val token = tokenProvider.accessToken()
        val current = request.headers.value("Authorization")

        // An existing non-empty Authorization header is kept. A bearer token is added only when a
        // non-empty one is stored.
        if ((current == null || current.isEmpty()) && (token != null && token.isNotEmpty())) {
            authenticatedRequest.header("Authorization", "Bearer %s".format(token ?: ""))
        }

        return x.proceed(authenticatedRequest.build())
    }
}
