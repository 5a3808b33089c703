/*
 * Opens an HTTP connection to a rewritten URL, making up to ten attempts. Each attempt instruments
 * the connection for performance monitoring, applies the headers and 8 s timeouts, and on Android
 * 7.1 or older sets a legacy TLS socket factory. A 5xx response is retried at once and other
 * IOExceptions after a 3 s pause. An unknown host or a thread interrupt stops the retries straight
 * away. The returned connection is left for the caller to read and disconnect.
 */
package app.core

import android.os.Build
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.HttpsURLConnection

object HttpConnectionFactory {

    @JvmStatic
    fun openRetryingConnection(
        url: String,
        headers: List<*>?,
        method: String?,
        writeBody: ((OutputStream) -> Unit)?
    ): HttpURLConnection {
        var lastException: IOException? = null
        var _interrupted = false
        var _tries = 1
        // _tries runs from 1 to 10, so there are at most ten attempts.
        while (_tries < 11) {
            var opened: HttpURLConnection? = null
            try {
                val connection = FirebasePerfUrlConnection.instrument(URL(BackendHosts.rewrite(url)).openConnection()) as HttpURLConnection
                opened = connection
                ConnectionHeaders.addHeaders(connection, headers)
                connection.connectTimeout = 8000
                connection.readTimeout = 8000
                connection.requestMethod = method
                if (connection is HttpsURLConnection && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    connection.sslSocketFactory = LegacyTls.sslContext.getSocketFactory()
                }
                if (writeBody != null) {
                    connection.doOutput = true
                    writeBody(connection.outputStream)
                }
                // This check comes after the body is written. Setting the flag makes the catch
                // block below break out instead of sleeping and retrying.
                if (Thread.currentThread().isInterrupted) {
                    _interrupted = true
                    throw IOException("Connection was canceled.")
                }
                // Reading responseCode sends the request. A 503 on try 3 disconnects and goes to
                // try 4 with no pause, while a 5xx on try 10 is returned as-is.
                if (_tries != 10 && connection.responseCode in 500..599) {
                    connection.disconnect()
                    _tries++
                    continue
                }
                return connection
            } catch (e: UnknownHostException) {
                // UnknownHostException is an IOException, so this catch must stay above the
                // general one for the no-retry rule to hold.
                throw e
            } catch (e: IOException) {
                lastException = e
                opened?.disconnect()
                if (_interrupted) break
                Thread.currentThread()
                try {
                    // Waits 3 s after an IOException. An interrupt during the sleep restores the
                    // thread's interrupt flag and stops the retries.
                    Thread.sleep(3000)
                } catch (_: InterruptedException) {
                    Thread.currentThread().interrupt()
                    break
                }
            }
            _tries++
        }
        throw lastException ?: IOException("Unable to establish connection.")
    }
}
