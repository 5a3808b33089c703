package app.core

import java.util.concurrent.TimeUnit
import kotlin.math.pow

class BackoffHttpClient(private val offlineChecker: ConnectivityChecker) {
    data class CallResult(
        val response: HttpResponse? = null,
        val exception: Exception? = null,
        val offlineForCall: Boolean = false, val retries: Int = 0
    )

    /**
     * Base delay, 5000 ms.
     */
    private val backoffMillis: Long = SHORT_TIMEOUT

    /**
     * Try 0 runs at once. Retries go up to DEFAULT_RETRIES, so there are at most five attempts.
     */
    suspend fun callWithBackoff(req: HttpRequest, currentTry: Int): CallResult {
        if (currentTry > 0) {
            // The wait is between 1 and 1 + 2^(try-1) base delays. Try 1 waits 5–10 s and try 3
            // waits 5–25 s.
            val backoffSeconds = 2.0.pow((currentTry - 1).toDouble())
            delay(((1 + Math.random() * backoffSeconds) * backoffMillis).toLong())
        }

        // Being offline counts as an attempt and uses up a retry without sending.
        if (!offlineChecker.isOnline()) {
            val callResult = CallResult(retries = currentTry, offlineForCall = true)
            return scheduleRetry(req, callResult)
        }

        try {
            val response = withContext(DefaultDispatcher) {
                executeRequest(req)
            }
            val callResult = CallResult(retries = currentTry, response = response)

            // Only 5xx responses are retried. Other statuses are returned as they are.
            return if (response.status.code in 500..599) scheduleRetry(
                req,
                callResult
            ) else callResult
        } catch (ex: Exception) {
            // Any exception is retried, and the last attempt's exception is returned.
            val callResult = CallResult(retries = currentTry, exception = ex)
            return scheduleRetry(req, callResult)
        }
    }

    private suspend fun scheduleRetry(
        req: HttpRequest,
        prevCallResult: CallResult
    ): CallResult {
        // Once retries reaches DEFAULT_RETRIES, the last attempt's result is returned.
        return if (prevCallResult.retries < DEFAULT_RETRIES) {
            callWithBackoff(req, prevCallResult.retries + 1)
        } else prevCallResult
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
