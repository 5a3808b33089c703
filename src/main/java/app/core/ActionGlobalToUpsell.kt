package app.core

import android.os.Bundle
import cz.obvano.app.R

/** Navigation action action_global_to_upsell; the argument keys are the destination's argument names. */
data class ActionGlobalToUpsell(val upsellType: Int, val isFromPlayer: Boolean) : BundleConvertible {
    override val actionId: Int
        get() = R.id.action_global_to_upsell

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("selected_level", upsellType)
            putBoolean("coming_from_video_detail", isFromPlayer)
        }
}
