package app.core

import com.evnorix.ottplayer.cra.model.ProductPlayerData

class ProductPlayerDataInvoker(
    private val owner: PlayerApi,
    private val productId: String,
    private val mediaType: String,
    private val playToken: String,
    private val playerData: ProductPlayerData
) : () -> Any? {
    /**
     * Fetches the cover only when invoked, with the arguments captured at construction.
     */
    override fun invoke(): Any? = owner.fetchCover(productId, mediaType, playToken, playerData)
}
