package app.core

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/** Logs each call's method and URL, and its answer's code and time (HTTP_LOGGING_INTERCEPTOR). */
class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Timber.d("--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.d("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        Timber.d("<-- ${response.code} ${response.request.url} (${tookMs}ms)")
        return response
    }
}
