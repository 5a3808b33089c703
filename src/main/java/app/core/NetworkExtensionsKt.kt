/*
 * Turns Retrofit calls into ApiResponse values and reports failures. tryOnline and
 * tryOnlineJsonRpc run the supplied call and route non-success responses through onResponse and
 * onError. They map network and parsing exceptions to fixed ApiError values. A finally block then
 * posts whichever ErrorInfo was set to the errors of a NetworkProvider resolved from Koin.
 * tryOnline also passes each successful response to logResponse, which reports billing calls to
 * Crashlytics.
 */
package app.core

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonDataException
import okio.Buffer
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.ZonedDateTime
import retrofit2.Response
import org.koin.core.component.KoinComponent

/**
 * Records a Crashlytics non-fatal exception with request and response details. It does this only
 * when the request URL contains "pay/billing"; every other response returns immediately.
 */
fun <E> logResponse(response: Response<E>) {

    if (!response.raw.request.url.urlString.contains("pay/billing")) return

    asyncDeferred(ScopeFactory.create(DefaultDispatcher)) {
        // A new KoinComponentHolder is created on each report, and a missing user is reported
        // under userUuid as "unknown".
        val user = KoinComponentHolder().service.value.getUser()

        // Copies the request body into an okio Buffer so it can be read back as UTF-8 text; a
        // request without a body leaves the buffer empty.
        val requestBuffer = Buffer().apply {
            response.raw.request.body?.writeTo(this)
        }

        FirebaseCrashlytics.getInstance().setCustomKey("userUuid", user?.uuid ?: "unknown")
        FirebaseCrashlytics.getInstance().setCustomKey("time", ZonedDateTime.now().toString())
        FirebaseCrashlytics.getInstance().setCustomKey("url", response.raw.request.url.urlString)
        FirebaseCrashlytics.getInstance().setCustomKey("request", requestBuffer.readUtf8())
        FirebaseCrashlytics.getInstance().setCustomKey("response", response.body.toString())
        // Crashlytics attaches custom keys to reports recorded after they are set, so the keys
        // above must come before this call.
        FirebaseCrashlytics.getInstance().recordException(BillingCallException("Failed examplevendor call"))
    }
}

/**
 * Wrap provider call into a [try]-[catch].
 * It transforms [Response] into [ApiResponse].
 * Specific error handling can be transparently injected via parameters.
 */
suspend fun <E : Any> tryOnline(
    onData: suspend (E) -> Unit = {},
    onError: suspend (code: Int, msg: String?) -> ErrorInfo? =
        { _, msg -> ErrorInfo(msg ?: StringRes.error_unspecified_error) },
    onResponse: suspend (Response<E>) -> ApiResponse<E> = { d ->
        throw HttpException(d.raw)
    },
    call: suspend () -> Response<E>,
): ApiResponse<E> {
    // Resolves a NetworkProvider through NetworkProviderLookup on every invocation; reading the
    // lazy's value at once means the lookup runs before the call is made.
    val provider: NetworkProvider = object : KoinComponent {
        val service: Lazy<NetworkProvider> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkProviderLookup(this))
    }.service.value
    // Handed to the provider once the call has been handled, whatever the outcome.
    var error: ErrorInfo? = null
    return try {
        val r = call()
        if (r.isSuccessful()) {
            onData(r.body)
            logResponse(r)
            ResultFactory.success<E>(r.body)
        } else {
            // With the default onResponse this throws HttpException, so a non-success response
            // lands in the HttpException branch. For a 404, the default onError returns
            // ErrorInfo(error_unspecified_error), which is posted, and
            // ResultFactory.fromHttpCode(404) is returned.
            val result = onResponse(r)
            // A non-null ErrorInfo from onError takes precedence; a null return falls back to the
            // error carried by the result.
            error = onError(r.raw.code, result.error?.message) ?: result.error
            result
        }
    } catch (e: HttpException) {
        Timber.d(e)
        error = onError(e.code, null) ?: ApiError.UnhandledError(e.code)
        ResultFactory.fromHttpCode(e.code)
    } catch (e: SocketTimeoutException) {
        Timber.d(e)
        error = ApiError.ConnectionError
        ApiResponse(ApiResult.Error, null, ApiError.ConnectionError)
    } catch (e: UnknownHostException) {
        Timber.d(e)
        error = ApiError.ConnectionError
        ApiResponse(ApiResult.Error, null, ApiError.ConnectionError)
    } catch (e: IOException) {
        Timber.d(e)
        error = ApiError.UnhandledError()
        ApiResponse(ApiResult.Error, null, ApiError.UnhandledError())
    } catch (e: JsonDataException) {
        Timber.d(e)
        error = ApiError.NetworkError(StringRes.error_invalid_data_format)
        ApiResponse(ApiResult.Error, null, ApiError.NetworkError(StringRes.error_invalid_data_format))
    } finally {
        // Only a set error is posted; a successful call leaves it null and posts nothing.
        error?.let { provider.errors.post(it) }
    }
}

/**
 * Wrap provider call into a [try]-[catch].
 * It transforms [Response] into [ApiResponse] and specifically handles JSON RPC errors.
 * Specific error handling can be transparently injected via parameters.
 */
suspend fun <E : Any> tryOnlineJsonRpc(
    onData: suspend (E) -> Unit = { d: E -> },
    onError: suspend (code: Int, msg: String?) -> ErrorInfo? =
        { _: Int, msg: String? -> ErrorInfo(msg ?: StringRes.error_unhandled_exception) },
    onResponse: suspend (Response<E>) -> ApiResponse<E> = { d ->
        val error = d.rpcError?.also {
            Timber.e(it)
        }
        when {
            // The checks run in order, so an error with code 440 is reported as Redirect even if
            // it is also malformed.
            error == null -> {
                ResultFactory.empty()
            }

            error.error.code == 440 -> {
                ApiResponse<E>(ApiResult.Error, null, ApiError.Redirect(error.error.message))
            }

            error.isMalformed -> {
                ApiResponse(
                    ApiResult.Error,
                    null,
                    ApiError.NetworkError(StringRes.error_invalid_data_format),
                )
            }

            else -> {
                ApiResponse(
                    ApiResult.Error,
                    null,
                    ApiError.NetworkError(error.error.message),
                )
            }
        }
    },
    call: suspend () -> Response<E>,
): ApiResponse<E> {
    // Resolves NetworkProvider the same way tryOnline does, here through
    // NetworkProviderRetryLookup.
    val provider: NetworkProvider = object : KoinComponent {
        val service: Lazy<NetworkProvider> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkProviderRetryLookup(this))
    }.service.value
    // Handed to the provider once the call has been handled, whatever the outcome.
    var error: ErrorInfo? = null
    return try {
        val r = call()
        if (!r.isSuccessful()) {
            val result = onResponse(r)
            error = onError(r.raw.code, result.error?.message) ?: result.error
            result
        } else {
            // A successful HTTP response still goes through onResponse because the JSON-RPC error
            // sits inside the body. onData and the success result are used only when the returned
            // result carries no error.
            val result = onResponse(r)
            val resultError = result.error
            if (resultError == null) {
                onData(r.body)
                ResultFactory.success<E>(r.body)
            } else {
                error = resultError
                result
            }
        }
    } catch (e: HttpException) {
        Timber.d(e)
        error = onError(e.code, null) ?: ApiError.UnhandledError(e.code)
        ResultFactory.fromHttpCode(e.code)
    } catch (e: SocketTimeoutException) {
        Timber.d(e)
        error = ApiError.ConnectionError
        ApiResponse(ApiResult.Error, null, ApiError.ConnectionError)
    } catch (e: UnknownHostException) {
        Timber.d(e)
        error = ApiError.ConnectionError
        ApiResponse(ApiResult.Error, null, ApiError.ConnectionError)
    } catch (e: IOException) {
        Timber.d(e)
        error = ApiError.UnhandledError()
        ApiResponse(ApiResult.Error, null, ApiError.UnhandledError())
    } catch (e: JsonDataException) {
        Timber.d(e)
        val message = e.message
        // A JsonDataException whose message mentions the missing 'result' value is taken as an
        // empty result. It returns before error is set, so the finally block posts nothing.
        if (message != null && message.contains("Required value 'result'")) {
            return ResultFactory.empty()
        }
        error = ApiError.NetworkError(StringRes.error_invalid_data_format)
        ApiResponse(ApiResult.Error, null, ApiError.NetworkError(StringRes.error_invalid_data_format))
    } finally {
        error?.let { provider.errors.post(it) }
    }
}
