package app.core

import com.squareup.moshi.JsonReader
import okhttp3.ResponseBody
import okio.BufferedSource
import retrofit2.Response

/** The error body of a failed call; null on success. */
val Response<*>.errorBody: ResponseBody?
    get() = errorBody()

/** The OkHttp response underneath, with its status code. */
val Response<*>.rawResponse: okhttp3.Response
    get() = raw()

/** A JSON reader over the bytes of an error body. */
fun SourceJsonReader(source: BufferedSource): JsonReader = JsonReader.of(source)

/**
 * A backend REST call (payments, analytics): a failed call's error body carries the backend's error
 * code, which TryOnlineHandler turns into the matching ApiError (e.g. RECEIPT_NOT_VERIFIED).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <E : Any> apiCall(call: suspend () -> Response<E>): ApiResponse<E> =
    tryOnline(onResponse = { r -> TryOnlineHandler(r).handle() as ApiResponse<E> }, call = call)
