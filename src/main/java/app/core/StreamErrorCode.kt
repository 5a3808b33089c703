package app.core

/** An HTTP/2 stream error code: OkHttp's ErrorCode. */
typealias StreamErrorCode = okhttp3.internal.http2.ErrorCode
