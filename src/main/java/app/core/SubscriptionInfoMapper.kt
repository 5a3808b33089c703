/*
 * Turns a subscription record into the display model: prices divided by 100, tier flags, validity
 * dates, recurrence and the next tariff change. Planned actions drive most derived fields. With no
 * planned actions there is no next tariff, no start date, no recurrence, and the current end date
 * becomes the expiration.
 */
package app.core

import cz.obvano.domain.model.CurrentSubscriptionInfo
import cz.obvano.domain.model.NextTarif
import java.time.temporal.ChronoUnit

object SubscriptionInfoMapper {

    /**
     * Null and any plan not listed here map to FREE.
     */
    internal fun toTariffType(plan: SubscriptionPlan?) = when (plan) {
        SubscriptionPlan.SVOD,
        SubscriptionPlan.IPBR,
        SubscriptionPlan.PREMIUM,
        SubscriptionPlan.OBVANO_NO_ADS,
        -> SubscriptionTier.PREMIUM
        SubscriptionPlan.HVOD -> SubscriptionTier.LIGHT
        else -> SubscriptionTier.FREE
    }

    fun Subscription.toSubscriptionInfo(): CurrentSubscriptionInfo {
        // Example: an amount of 19900 becomes 199.0. originalPrice stays null unless the list
        // price differs, for instance 24900 gives 249.0.
        val priceDefault = currentSubscription.actualPrice.amount / 100.0
        val originalPriceDefault = currentSubscription.listPrice.amount / 100.0

        val originalPrice = if (priceDefault != originalPriceDefault)originalPriceDefault else null
        // This checks the same four plans that toTariffType maps to PREMIUM, so both lists must be
        // changed together.
        val isPremium = currentSubscription.levelPlay == SubscriptionPlan.SVOD ||
            currentSubscription.levelPlay == SubscriptionPlan.IPBR ||
            currentSubscription.levelPlay == SubscriptionPlan.PREMIUM ||
            currentSubscription.levelPlay == SubscriptionPlan.OBVANO_NO_ADS

        val currentTier = toTariffType(currentSubscription.levelPlay)

        // validFrom uses the earliest action by start time, with null starts sorted first.
        // nextTariff and isRecuringMonth use the list's own order instead.
        val nextPlaned = plannedSubscriptionActions.sortedBy { it.startDateTime }.firstOrNull()
        val validFrom = nextPlaned?.let { it.startDateTime }
        val validFromCurrent = currentSubscription.startDateTime
        val validToCurrent = currentSubscription.endDateTime

        val paymentMethod = currentSubscription.paymentMethod
        var isRecuring: Boolean = false
        isRecuring = plannedSubscriptionActions.any { it.isRecurrentItem }
        // An expiration is reported only when nothing is planned after the current term.
        val expiration = currentSubscription.endDateTime.takeIf { plannedSubscriptionActions.isEmpty() }

        // The next tariff is the first planned action with a different level than the current one
        val nextTariff = plannedSubscriptionActions.firstOrNull { it.levelPlay != currentSubscription.levelPlay }?.let {
            val tier = toTariffType(it.levelPlay)
            // If the first action with a different level has no start time, there is no next
            // tariff, even when later actions differ.
            it.startDateTime?.let { start -> NextTarif(tier, start) }
        }

        val currency = currentSubscription.actualPrice.currency
        // This is true only when the first planned action recurs, has the same nonzero price as
        // the current term, and starts 28 to 31 days after the current start. Example: a matching
        // price 30 days later gives true, and 14 days later gives false.
        val isRecuringMonth = plannedSubscriptionActions.firstOrNull()?.let {
            if (it.isRecurrentItem) {
                val amount = currentSubscription.actualPrice.amount
                if (amount != 0 && amount == it.actualPrice.amount) {
                    val days = ChronoUnit.DAYS.between(currentSubscription.startDateTime, it.startDateTime)
                    days in 28L..31L
                } else false
            } else false
        } ?: false
        val partner = this.partner

        return CurrentSubscriptionInfo(priceDefault, originalPrice, currency,
            isPremium, isRecuringMonth,currentTier,validFrom,validFromCurrent,validToCurrent,paymentMethod,isRecuring,expiration,nextTariff,
            1, partner)
    }
}
