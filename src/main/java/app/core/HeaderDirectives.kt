package app.core

/**
 * The cache directives parsed from a response's headers: OkHttp's CacheControl (parse(headers)).
 */
typealias HeaderDirectives = okhttp3.CacheControl
