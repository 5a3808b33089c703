/*
 * Captures one cover request's arguments so the owner's fetchCover can run later as a no-argument
 * call returning its Bitmap.
 */
package app.core

import android.graphics.Bitmap
import com.evnorix.ottplayer.cra.model.ProductPlayerData

class ProductPlayerDataInvoker(
    private val owner: PlayerApi,
    private val productId: String?,
    private val mediaType: String?,
    private val playToken: String?,
    private val playerData: ProductPlayerData
) : () -> Bitmap {
    override fun invoke(): Bitmap = owner.fetchCover(productId, mediaType, playToken, playerData)
}
