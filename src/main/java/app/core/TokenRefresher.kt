/*
 * Exchanges a refresh token for a new Token by POSTing a form-encoded refresh_token grant to the
 * endpoint's /oauth/token path. The request carries the OttHeaderBuilder headers plus content-type
 * and accept entries. Its URL is passed through BackendHosts.rewrite before connecting, and a 2xx
 * JSON body is parsed into a Token.
 */
package app.core

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.evnorix.ottplayer.cra.model.Token
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class TokenRefresher(val httpClient: OttHeaderBuilder) {
    constructor(context: Context) : this(OttHeaderBuilder(context))

    @Throws(IOException::class)
    fun refreshToken(
        endpointUrl: String,
        refreshToken: String
    ): Token {
        val url = endpointUrl + "/oauth/token"
        // Encoding stops characters such as & or = in the token from splitting the form body.
        val encodedToken = URLEncoder.encode(refreshToken, Charsets.UTF_8.name())
        val body = "grant_type=refresh_token&refresh_token=" + encodedToken

        val headers = httpClient.buildHeaders(null, null, null, null)
        headers.add(Pair2("Content-Type", "application/x-www-form-urlencoded"))
        headers.add(Pair2("Accept", "application/json"))

        val conn = FirebasePerfUrlConnection.instrument(URL(BackendHosts.rewrite(url)).openConnection()) as HttpURLConnection
        conn.requestMethod = "POST"
        ConnectionHeaders.addHeaders(conn, headers)
        // A slow connect or read fails after 8 seconds with an IOException.
        conn.connectTimeout = 8_000
        conn.readTimeout = 8_000
        conn.doInput = true
        conn.doOutput = true
        return try {
        conn.outputStream.use { it.write(body.toByteArray(charset("UTF-8"))) }

        // Any status outside 200–299 is thrown as an exception built from the connection.
        if (conn.responseCode in 200..299) {
            if (Token::class == String::class) {
                conn.inputStream.use { IoUtils.readString(it) } as Token
            } else {
                (conn.inputStream.use { DurationJson.fromJsonStream<Token>(
                    it,
                    Token::class
                ) } ?: throw IllegalArgumentException("Result is null")) as Token
            }
        } else {
            throw HttpErrorFactory.create(conn)
        }
        } finally {
            // Runs on both success and failure, so the connection is always released.
            conn.disconnect()
        }
    }
}
