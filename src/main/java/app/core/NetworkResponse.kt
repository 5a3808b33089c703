package app.core

import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import cz.obvano.network.jsonrpc.ErrorJsonRpcResponse
import cz.obvano.network.jsonrpc.JsonRpcError
import okhttp3.HttpUrl
import retrofit2.Response
import java.io.IOException

/** The OkHttp response underneath. */
val <E> Response<E>.raw: okhttp3.Response
    get() = raw()

/** The converted body; null only when the server sent none. */
@Suppress("UNCHECKED_CAST")
val <E> Response<E>.body: E
    get() = body() as E

val HttpUrl.urlString: String
    get() = toString()

private val errorReader by lazy {
    Moshi.Builder().add(JsonRpcErrorAdapter()).build().adapter(ErrorJsonRpcResponse::class.java)
}

/**
 * The JSON-RPC error this response carries: the error member of a successful body, or of the
 * error body of a failed one. An error body that is not a JSON-RPC error gives a malformed error
 * with the HTTP code and message. Null when there is no error.
 */
val <E> Response<E>.rpcError: JsonRpcErrorException?
    get() {
        if (isSuccessful) {
            return (body() as? BaseJsonRpcResponse<*>)?.error?.let { JsonRpcErrorException(it, false) }
        }
        val text = errorBody()?.string()
        val error = try {
            text?.let { errorReader.fromJson(it) }?.error
        } catch (e: Exception) {
            null
        }
        return if (error != null) {
            JsonRpcErrorException(error, false)
        } else {
            JsonRpcErrorException(JsonRpcError.ListPayload(code(), message(), null), true)
        }
    }

/** A JSON-RPC error reply; isMalformed when the reply could not be read as one. */
class JsonRpcErrorException(val error: JsonRpcError, val isMalformed: Boolean) :
    IOException("JSON-RPC error ${error.code}: ${error.message}")
