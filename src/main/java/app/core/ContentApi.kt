package app.core

import cz.obvano.network.api.response.LayoutServeResponse
import cz.obvano.network.api.response.PairNewTvResponse
import cz.obvano.network.api.response.SearchAutocompleteResponse
import cz.obvano.network.api.response.StripDataResponse
import cz.obvano.network.api.response.StripItemResponse
import cz.obvano.network.api.response.StripItemsGroupedResponse
import cz.obvano.network.api.response.StripItemsResponseParent
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import cz.obvano.network.jsonrpc.JsonRpcRequest

interface ContentApi {
    @ef5(" ")
    suspend fun getLayoutServe(
        @j40 request: JsonRpcRequest
    ): sk6<BaseJsonRpcResponse<LayoutServeResponse>>

    @ef5(" ")
    suspend fun pairNewTv(
        @j40 request: JsonRpcRequest
    ): sk6<BaseJsonRpcResponse<PairNewTvResponse>>

    /**
     * Unlike getStripItemsList, the result is keyed by string, and each key holds its own item
     * list.
     */
    @ef5(" ")
    suspend fun getStripItemsMap(
        @j40 request: JsonRpcRequest
    ): sk6<BaseJsonRpcResponse<Map<String, StripItemsResponseParent<List<StripItemResponse>>>>>

    @ef5(" ")
    suspend fun searchAutocomplete(
        @j40 request: JsonRpcRequest
    ): sk6<BaseJsonRpcResponse<List<SearchAutocompleteResponse>>>

    @ef5(" ")
    suspend fun getStripData(
        @j40 request: JsonRpcRequest
    ): sk6<BaseJsonRpcResponse<StripDataResponse>>

    @ef5(" ")
    suspend fun getStripItemsGrouped(
        @j40 request: JsonRpcRequest
    ): sk6<BaseJsonRpcResponse<StripItemsGroupedResponse>>

    /**
     * Returns one flat list, with no keys or groups.
     */
    @ef5(" ")
    suspend fun getStripItemsList(
        @j40 request: JsonRpcRequest
    ): sk6<BaseJsonRpcResponse<List<StripItemResponse>>>
}
