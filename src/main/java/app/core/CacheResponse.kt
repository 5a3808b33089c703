package app.core

/**
 * An HTTP response whose headers give its cache directives: OkHttp's Response (ProviderInvoker2 is
 * the lazy that parses its cacheControl).
 */
typealias CacheResponse = okhttp3.Response
