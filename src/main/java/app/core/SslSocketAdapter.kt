package app.core

/**
 * Socket adapter for a platform SSLSocket class: OkHttp's AndroidSocketAdapter.
 */
typealias SslSocketAdapter = okhttp3.internal.platform.android.AndroidSocketAdapter
