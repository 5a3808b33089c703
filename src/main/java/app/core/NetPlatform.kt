package app.core

import okhttp3.internal.platform.Platform

/** OkHttp's platform logging, the level first as the HTTP/2 copies call it. */
object NetPlatform {
    @JvmStatic
    fun log(level: Int, message: String, t: Throwable?) = Platform.get().log(message, level, t)
}
