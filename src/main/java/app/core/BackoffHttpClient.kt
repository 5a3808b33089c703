/*
 * Sends a request with retries. callWithBackoff waits a randomized delay that grows with each try,
 * then checks connectivity and runs executeRequest on DefaultDispatcher. Offline, thrown and 5xx
 * outcomes go to scheduleRetry, which calls callWithBackoff again with the next try number. With
 * DEFAULT_RETRIES at 4, a request gets at most five attempts (tries 0 to 4), and the CallResult of
 * the last attempt made is returned, with its try number in retries.
 */
package app.core

import com.mux.android.http.Request
import com.mux.android.http.Response
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.pow

class BackoffHttpClient(private val offlineChecker: ConnectivityChecker) {
    data class CallResult(
        val response: Response? = null,
        val exception: Exception? = null,
        val offlineForCall: Boolean = false, val retries: Int = 0
    )

    private val backoffMillis: Long = SHORT_TIMEOUT

    suspend fun callWithBackoff(req: Request, currentTry: Int): CallResult {
        if (currentTry > 0) {
            // The delay grows with the try. Try 1 has factor 2^0 = 1 and waits 5000 to under 10000
            // ms; try 4 has factor 2^3 = 8 and waits 5000 to under 45000 ms. Try 0 does not wait.
            val backoffSeconds = 2.0.pow((currentTry - 1).toDouble())
            delay(((1 + Math.random() * backoffSeconds) * backoffMillis).toLong())
        }

        // Being offline counts as a failed attempt and is retried like an error, without opening a
        // connection.
        if (!offlineChecker.isOnline()) {
            val callResult = CallResult(retries = currentTry, offlineForCall = true)
            return scheduleRetry(req, callResult)
        }

        try {
            val response = withContext(DefaultDispatcher) {
                executeRequest(req)
            }
            val callResult = CallResult(retries = currentTry, response = response)

            // Only 5xx answers are retried; 4xx and all other codes are returned at once.
            return if (response.status.code in 500..599) scheduleRetry(
                req,
                callResult
            ) else callResult
        } catch (ex: Exception) {
            val callResult = CallResult(retries = currentTry, exception = ex)
            return scheduleRetry(req, callResult)
        }
    }

    private suspend fun scheduleRetry(
        req: Request,
        prevCallResult: CallResult
    ): CallResult {
        // retries holds the try that just ran, so the recursion stops after try 4 and returns that
        // result unchanged.
        return if (prevCallResult.retries < DEFAULT_RETRIES) {
            callWithBackoff(req, prevCallResult.retries + 1)
        } else prevCallResult
    }

    /** Sends the request over HttpURLConnection and reads the whole answer; a 4xx/5xx answer is returned, not thrown. */
    private fun executeRequest(req: Request): Response {
        val conn = req.url.openConnection() as HttpURLConnection
        try {
            conn.requestMethod = req.method
            conn.connectTimeout = SHORT_TIMEOUT.toInt()
            conn.readTimeout = LONG_TIMEOUT.toInt()
            req.headers.forEach { (name, values) -> values.forEach { conn.addRequestProperty(name, it) } }
            if (req.body != null) {
                req.contentType?.let { conn.setRequestProperty("Content-Type", it) }
                conn.doOutput = true
                conn.outputStream.use { it.write(req.body) }
            }
            val code = conn.responseCode
            // HttpURLConnection throws from inputStream on error codes, so the error stream is
            // read instead; that stream can be null, which leaves body null.
            val stream = if (code >= 400) conn.errorStream else conn.inputStream
            val body = stream?.use { it.readBytes() }
            val headers = conn.headerFields.filterKeys { it != null }
            return Response(req, Response.Status(code, conn.responseMessage ?: ""), headers, body)
        } finally {
            conn.disconnect()
        }
    }

    interface ConnectivityChecker {
        fun isOnline(): Boolean
    }

    companion object {
        const val MIN_RETRIES = 0
        const val DEFAULT_RETRIES = MIN_RETRIES + 4

        val LONG_TIMEOUT = TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS)
        val MEDIUM_TIMEOUT = TimeUnit.MILLISECONDS.convert(20, TimeUnit.SECONDS)
        val SHORT_TIMEOUT = TimeUnit.MILLISECONDS.convert(5, TimeUnit.SECONDS)
    }
}
