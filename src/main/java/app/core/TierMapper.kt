/*
 * Converts subscription plans to tiers. Several plans share the PREMIUM tier, and plans not listed
 * map to null.
 */
package app.core

import app.core.SubscriptionItemType as SubscriptionPlan

/**
 * Maps a subscription plan to its [SubscriptionTier].
 */
object TierMapper {

    /**
     * Lets Java callers use TierMapper.toTier directly.
     */
    @JvmStatic
    fun toTier(plan: SubscriptionPlan): SubscriptionTier? = when (plan) {
        SubscriptionPlan.REGISTERED -> SubscriptionTier.FREE
        SubscriptionPlan.HVOD -> SubscriptionTier.LIGHT
        SubscriptionPlan.SVOD,
        SubscriptionPlan.IPBR,
        SubscriptionPlan.PREMIUM,
        SubscriptionPlan.OBVANO_NO_ADS -> SubscriptionTier.PREMIUM
        else -> null
    }
}
