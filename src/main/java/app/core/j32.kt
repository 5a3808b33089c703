package app.core

/** OkHttp's HTTP/2 error code under its minified name. */
typealias j32 = okhttp3.internal.http2.ErrorCode
