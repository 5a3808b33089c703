package app.core

import java.net.HttpURLConnection
import javax.net.ssl.SSLContext

/** Sets the request headers given as name-to-value pairs; a pair with a null value is left out. */
object ConnectionHeaders {
    fun addHeaders(connection: HttpURLConnection, headers: List<*>?) {
        headers?.forEach { header ->
            val (name, value) = header as? Pair<*, *> ?: return@forEach
            if (name != null && value != null) {
                connection.setRequestProperty(name.toString(), value.toString())
            }
        }
    }
}

/** TLS 1.2 for HTTPS on API 25 and below, whose default context may not enable it. */
object LegacyTls {
    val sslContext: SSLContext by lazy {
        SSLContext.getInstance("TLSv1.2").apply { init(null, null, null) }
    }
}
