package app.core

import cz.obvano.network.jsonrpc.BaseJsonRpcResponse

// The JSON-RPC reply envelope under its shorter name.
typealias JsonRpcResponse<T> = BaseJsonRpcResponse<T>
