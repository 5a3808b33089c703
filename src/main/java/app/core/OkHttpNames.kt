package app.core

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request

/** The chain's request, read as a property (AuthInterceptor: `chain.request`). */
val Interceptor.Chain.request: Request
    get() = request()

/** The last value of the named header, or null (AuthInterceptor: `headers.value("Authorization")`). */
fun Headers.value(name: String): String? = get(name)
