package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** The genres, as strip items (vdm.frontend.genre.list): the genre strip and the genre filter. */
class ProfilesCoroutine(private val source: StripRemoteSourceImpl) {
    suspend operator fun invoke(): Any? = source.apiService.getStripItemsList(
        JsonRpcRequest.RequestFactory.create(source.context, "vdm.frontend.genre.list", emptyMap<String, Any?>())
    )
}
