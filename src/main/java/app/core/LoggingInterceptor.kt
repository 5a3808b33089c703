package app.core

/** The HTTP_LOGGING_INTERCEPTOR: OkHttp's logging interceptor (ErrorLogSink copies its default logger). */
typealias LoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor
