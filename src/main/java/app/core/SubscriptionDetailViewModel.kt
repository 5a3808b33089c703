package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.CurrentSubscriptionInfo
import cz.obvano.domain.model.Partner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

/**
 * The subscription detail's view model: the account's current subscription, as the account fetch
 * stores it (its plan, price, dates, payment method and partner), and the links the screen opens.
 */
class SubscriptionDetailViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    private val navigationEvents: NavigationEvents,
    val analytics: AnalyticsTracker2,
    /** Signs the web pages (voucher, payment, plan change) with the session. */
    val linkProvider: VerifyUrlBuilder,
) : ViewModel() {

    private val current = MutableStateFlow<CurrentSubscriptionInfo?>(null)
    val currentSubscription: StateFlow<CurrentSubscriptionInfo?> = current.asStateFlow()

    /** The signed link of a web page, under the name the coupon link reads it by. */
    val linkResolver = LinkResolver(linkProvider)

    /** The web page of a plan change, and of the payment data, are signed the same way. */
    val changeSubscriptionUrl: VerifyUrlBuilder get() = linkProvider
    val paymentData: VerifyUrlBuilder get() = linkProvider

    /** The app's navigation events, under PremiumUpsellContinuation's name. */
    val navigator: NavigationEvents get() = navigationEvents

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The account fetch stores the account's subscription; the screen shows the stored one.
            subscriptionRepository.fetch()
            current.value = subscriptionRepository.observeSubscription().firstOrNull()?.toCurrentSubscriptionInfo()
        }
    }

    fun navigate(destination: NavigationEvents.Destination) {
        viewModelScope.launch { navigationEvents.navigate(destination, null) }
    }

    class LinkResolver(private val linkProvider: VerifyUrlBuilder) {
        fun resolve(url: String): String = linkProvider.buildVerifyUrl(url)
    }
}

/**
 * The stored subscription as the screens show it: its tier, its price (stored in hundredths), its
 * period, how it is paid and its partner. A plan not listed as paid is FREE.
 */
internal fun SubscriptionEntity.toCurrentSubscriptionInfo(): CurrentSubscriptionInfo {
    val sub = currentSubscription
    val tier = TierMapper.toTier(sub.subscriptionItemType) ?: SubscriptionTier.FREE
    val price = sub.actualPrice.amountCents / 100.0
    val listPrice = sub.listPrice.amountCents / 100.0
    return CurrentSubscriptionInfo(
        paidPrice = price,
        originalPrice = listPrice.takeIf { it != price },
        currency = sub.actualPrice.currency,
        isPremium = tier == SubscriptionTier.PREMIUM,
        isMonthlyBased = false,
        subLevel = tier,
        nextProlongation = null,
        timeFrom = sub.startDateTime?.let(ZonedDateTime::parse),
        timeTo = sub.endDateTime?.let(ZonedDateTime::parse),
        payMethod = SubscriptionStore.fromBeValue(sub.paymentMethod),
        automaticRenew = plannedSubscriptionActions.any { it.isRecurrentItem },
        cancellationDate = sub.endDateTime?.takeIf { plannedSubscriptionActions.isEmpty() }?.let(ZonedDateTime::parse),
        nextTarif = null,
        period = 0,
        partnerInfo = partnerId?.let { Partner.forKey(it) },
    )
}
