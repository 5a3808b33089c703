/*
 * An IOException carrying the HTTP/2 error code, which is also shown in its message.
 */
package app.core

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamResetException(
    val errorCode: ErrorCode,
) : IOException("stream was reset: $errorCode")
