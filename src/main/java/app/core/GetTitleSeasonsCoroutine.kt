/*
 * Requests one page of seasons for a title through the JSON-RPC method
 * vdm.frontend.season.list.hbbtv. It sends the title id, access token and profile id, plus a
 * nested pager map built from the limit and offset given at construction.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class GetTitleSeasonsCoroutine(
	private val remoteSource: StripRemoteSourceImpl,
	private val titleId: String,
	private val accessToken: String,
	private val profileId: String,
	private val limit: Int,
	private val offset: Int
) {
	suspend fun invokeSuspend() = remoteSource.apiService.getSeasons(
		JsonRpcRequest.RequestFactory.create(
			remoteSource.context,
			"vdm.frontend.season.list.hbbtv",
			MapBuilder.ofAll(
				"id" to titleId,
				"_accessToken" to accessToken,
				"profileId" to profileId,
				"pager" to MapBuilder.of(
					"limit" to limit,
					"offset" to offset
				)
			)
		)
	)
}
