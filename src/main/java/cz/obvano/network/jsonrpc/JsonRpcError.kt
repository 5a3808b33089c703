package cz.obvano.network.jsonrpc

/**
 * The error member of a JSON-RPC reply. JsonRpcErrorAdapter picks the kind by its payload: an
 * object gives MapPayload, anything else ListPayload.
 */
sealed class JsonRpcError(
    val code: Int,
    val message: String,
) {
    class MapPayload(
        code: Int,
        message: String,
        val payload: Map<String, Any?>,
    ) : JsonRpcError(code, message)

    class ListPayload(
        code: Int,
        message: String,
        val payload: List<String>?,
    ) : JsonRpcError(code, message)
}
