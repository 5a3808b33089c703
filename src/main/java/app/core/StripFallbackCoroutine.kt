/*
 * Requests "layout.fallback.items" over JSON-RPC with the scenario id as its single param, and
 * returns the untyped result of apiService.getStripFallback.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun StripRemoteSourceImpl.getStripFallback(scenarioId: String): Any? =
    apiService.getStripFallback(
        JsonRpcRequest.RequestFactory.create(
            context, "layout.fallback.items",
            mapOf(Pair("recombeeScenarioId", scenarioId))
        )
    )
