/*
 * Downloads the text body at the given URL over HTTPS and returns it as a string, or null. The
 * connection is instrumented by Firebase Performance, gets one-second read and connect timeouts,
 * and follows redirects. Only a 200 response is read. IO failures are logged and give null.
 */
package app.core

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.core.Timber

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

import javax.net.ssl.HttpsURLConnection

class FetchCountryDataCoroutine(private val url: String) {

    suspend fun run(): String? {
        var httpsURLConnection: HttpsURLConnection? = null
        try {
            // The cast needs an https URL; a ClassCastException would not be caught by the
            // IOException handler below.
            httpsURLConnection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpsURLConnection
            httpsURLConnection.allowUserInteraction = false
            httpsURLConnection.readTimeout = 1000
            httpsURLConnection.connectTimeout = 1000
            httpsURLConnection.instanceFollowRedirects = true
            httpsURLConnection.requestMethod = "GET"
            httpsURLConnection.connect()
            if (httpsURLConnection.responseCode == 200) {
                val inputStream = httpsURLConnection.inputStream
                // Bytes are decoded as ISO-8859-1, and each line is rejoined with a newline, so a
                // non-empty body always ends with one.
                val bufferedReader = BufferedReader(InputStreamReader(inputStream, "iso-8859-1"), 8)
                try {
                    val stringBuilder = StringBuilder()
                    while (true) {
                        val readLine = bufferedReader.readLine() ?: break
                        stringBuilder.append(readLine)
                        stringBuilder.append("\n")
                    }
                    return stringBuilder.toString()
                } finally {
                    inputStream.close()
                    bufferedReader.close()
                }
            }
        } catch (iOException: IOException) {
            Timber.d(iOException)
        } finally {
            httpsURLConnection?.disconnect()
        }
        // Reached on any non-200 status or a caught IOException.
        return null
    }
}
