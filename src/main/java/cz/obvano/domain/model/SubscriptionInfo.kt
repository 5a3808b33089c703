/*
 * Describes a subscription tier with its display name, current price and optional original price,
 * and is parcelled by the Parcelize plugin.
 */
package cz.obvano.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.core.SubscriptionTier

@Parcelize
data class SubscriptionInfo(
    val level: SubscriptionTier,
    val levelName: String,
    val currentPrice: Int,
    val originalPrice: Int?,
) : Parcelable {
    companion object {
        /**
         * EMPTY is the FREE tier with a zero price and no original price.
         */
        val EMPTY = SubscriptionInfo(
            level = SubscriptionTier.FREE,
            levelName = "free",
            currentPrice = 0,
            originalPrice = null
        )
    }
}
