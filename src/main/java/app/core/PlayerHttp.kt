package app.core

import java.io.IOException
import java.io.InputStream
import java.io.Writer
import java.net.HttpURLConnection
import kotlin.reflect.KClass

/** The player's REST calls turn a status outside 200..299 into this: the status, its message and the error body. */
object HttpErrorFactory {
    @JvmStatic
    fun create(connection: HttpURLConnection): IOException {
        val body = connection.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty()
        // The service's error body (errorCode, subcode, userMessage) makes the CRaResponseException the
        // player's error handler reads its code from; any other body stays a plain IOException.
        val errorResult = runCatching {
            ResponseDecoder.decode(body.byteInputStream(), com.evnorix.ottplayer.cra.model.ErrorResult::class)
                as com.evnorix.ottplayer.cra.model.ErrorResult?
        }.getOrNull()
        if (errorResult != null) return CRaResponseException(connection.responseCode, errorResult)
        return IOException("HTTP ${connection.responseCode} ${connection.responseMessage.orEmpty()}: $body")
    }
}

/** Decodes the player's JSON responses with the player's Moshi ([DurationJson]). */
object ResponseDecoder {
    @JvmStatic
    fun decode(stream: InputStream, clazz: KClass<*>): Any? = DurationJson.fromJsonStream<Any>(stream, clazz)
}

/** Reads a whole response body as UTF-8 text. */
object IoUtils {
    @JvmStatic
    fun readString(stream: InputStream): String = stream.bufferedReader().use { it.readText() }
}

/** The player API's form of [HttpConnectionFactory.openRetryingConnection]: the body is written as UTF-8 text. */
fun HttpConnectionFactory.openRetryingConnection(
    url: String?,
    headers: List<*>?,
    method: String?,
    bodyWriter: ((Writer) -> Unit)?
): HttpURLConnection = openRetryingConnection(url!!, headers, method, bodyWriter?.let { write ->
    { out: java.io.OutputStream -> out.writer().let { w -> write(w); w.flush() } }
})
