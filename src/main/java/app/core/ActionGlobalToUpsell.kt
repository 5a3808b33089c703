package app.core

import android.os.Bundle

/**
 * Global action to the upsell screen: the level offered first, and whether it opens from the player.
 */
data class ActionGlobalToUpsell(val upsellType: Int, val isFromPlayer: Boolean) : BundleConvertible {
    override val actionId: Int = R.id.action_global_to_upsell

    override fun toBundle(): Bundle = Bundle().apply {
        putInt("selected_level", upsellType)
        putBoolean("coming_from_video_detail", isFromPlayer)
    }
}
