package app.core

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.CurrentSubscriptionInfo
import cz.obvano.domain.model.SubscriptionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The upsell screen's view model: the plans on offer (the backend's prices), the account's current
 * level, and the plan the user picks. The purchase itself goes through Play Billing
 * ([BillingManager], [BillingBasedViewModel]); the account's tier changes only when the backend says so.
 */
class UpsellViewModel(
    private val subscriptionsSource: SubscriptionsSource,
    val navigationEvents: NavigationEvents,
    internal val mSubscriptionSource: SubscriptionRepository,
    private val appPreferences: AppPreferences,
    val analytics: AnalyticsTracker2,
    val errorDialogs: ErrorDialogs,
    val billingManager: BillingManager,
    val context: Context,
    val dispatchers: ConfigRepository,
    settingsStore: SettingsStore,
    sessionStore: SessionStore,
    paymentRepository: PaymentRepository,
    eventBus: EventBus,
    private val productIdsSource: SessionDataCollector,
) : BillingBasedViewModel(
    settingsStore, sessionStore, paymentRepository, mSubscriptionSource, appPreferences, eventBus, analytics,
    billingManager, dispatchers, context
) {

    /** The payment method of the current subscription, read by fetchPaymentMethod. */
    val mCurrentPaymentMethod = MutableStateFlow<String?>(null)

    /** The plans, FREE first; null until loaded. */
    private val plans = MutableStateFlow<List<SubscriptionInfo>?>(null)

    /** The account's current level (SubscriptionTier level); FREE until the account says otherwise. */
    val currentLevelState = MutableStateFlow(appPreferences.subscriptionLevel ?: SubscriptionTier.FREE.level)

    /** The current level under the name the plan tap reads it by. */
    val currentLevel: kotlinx.coroutines.flow.StateFlow<Int> get() = currentLevelState

    /** The plans as the plan tap reads them (its data: the plans, null until loaded). */
    val subscriptions = MutableStateFlow(ResultState(null))

    /** The id of the account's current subscription (the stored one); null when it has none. */
    var subscriptionId: String? = null

    /** Signs the web page that manages a subscription paid outside the app. */
    val managementLink: VerifyUrlBuilder by lazy { org.koin.core.context.GlobalContext.get().get<VerifyUrlBuilder>() }

    /** The plan tap's events (partner tariffs) go to the user log, as the screen's other scenario events do. */
    val tracker: UpsellViewModel get() = this

    private val currentSubscriptionState = MutableStateFlow<CurrentSubscriptionInfo?>(null)
    val currentSubscription = currentSubscriptionState.asStateFlow()

    private val progress = MutableStateFlow(true)
    val progressVisibility: Flow<Boolean> = progress.asStateFlow()

    /** The plans, the position to show first (the current plan) and the current subscription. */
    val subscriptionState: Flow<Triple<List<SubscriptionInfo>, Int, CurrentSubscriptionInfo?>> = combine(
        plans.filterNotNull(), currentLevelState, currentSubscriptionState
    ) { list, level, current ->
        Triple(list, list.indexOfFirst { it.level.level == level }.coerceAtLeast(0), current)
    }

    /** The store of a subscription the user asked to manage: Google opens Play's page, others a dialog. */
    private val created = MutableSharedFlow<SubscriptionStore?>(extraBufferCapacity = 1)
    val createdEvents: Flow<SubscriptionStore?> = created.asSharedFlow()

    /** The payment went through: the backend took the purchase token. */
    val paymentSuccess: Flow<Unit> get() = signalFlow

    /** What Play answers about the plan picked: a purchase flow that ended unpaid, a billing service out of order. */
    val planState = PlanState(billingManager)

    /** The backend's ids of the Play products for sale (pay/billing/products); empty until loaded. */
    private var productIds: List<String> = emptyList()

    /** Coroutines of the billing wait, which outlive one collection of the screen. */
    val billingScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        load()
    }

    /** Loads the plans and the account's level from the backend. */
    fun load() {
        viewModelScope.launch(dispatchers.io()) {
            progress.value = true
            // The backend names the Play products for sale; Play is asked for their details, which
            // the billing flow of a chosen plan needs.
            val products = productIdsSource.doWork(SessionDataCollector.Params(packageName = context.packageName))
            if (products.result is ApiResult.Success) {
                productIds = products.data.orEmpty()
                billingManager.queryProductDetails(productIds)
            }
            val response = subscriptionsSource.fetch()
            if (response.result is ApiResult.Success) {
                plans.value = response.data.orEmpty()
                subscriptions.value = ResultState(plans.value)
            }
            // The account fetch also stores the account's subscription level.
            mSubscriptionSource.fetch()
            currentLevelState.value = appPreferences.subscriptionLevel ?: SubscriptionTier.FREE.level
            val stored = mSubscriptionSource.observeSubscription().firstOrNull()
            subscriptionId = stored?.currentSubscription?.subscriptionId
            // The stored subscription as the plan tap reads it: how it is paid, and its partner.
            currentSubscriptionState.value = stored?.toCurrentSubscriptionInfo()
            fetchPaymentMethod()
            progress.value = false
        }
    }

    /** Sends the payment for at most a minute; after that the retries stop. */
    suspend fun startTimer() = StartTimerAction(this).start()

    fun levelPriceAt(position: Int): Double? = plans.value?.getOrNull(position)?.currentPrice?.toDouble()

    fun levelNameAt(position: Int): String? = plans.value?.getOrNull(position)?.level?.name

    fun levelKeyAt(position: Int): String? = plans.value?.getOrNull(position)?.levelName

    /**
     * The Play product of the plan at [position]: the backend's product whose id names the plan's
     * tier (e.g. LIGHT: "light_monthly"); null for FREE and for a plan the backend sells no product of.
     */
    fun productIdAt(position: Int): String? {
        val plan = plans.value?.getOrNull(position) ?: return null
        if (plan.level == SubscriptionTier.FREE) return null
        return productIds.firstOrNull { it.contains(plan.level.name, ignoreCase = true) }
    }

    /** Whether choosing the plan at [position] is a downgrade (the plan tap's name). */
    fun isDowngrade(position: Int): Boolean = hasHigherLevel(position)

    fun trackCurrentPartnerTariff(scenario: String, buttonText: String, partnerId: String, link: String) =
        trackPartnerTariff("currentPartnerTariff", scenario, buttonText, partnerId, link)

    fun trackPartnerTariffChange(scenario: String, buttonText: String, partnerId: String, link: String) =
        trackPartnerTariff("partnerTariffChange", scenario, buttonText, partnerId, link)

    private fun trackPartnerTariff(method: String, scenario: String, buttonText: String, partnerId: String, link: String) {
        analytics.trackUser(
            bundleOf("method" to method, "scenario" to scenario, "button" to buttonText, "partner" to partnerId, "link" to link)
        )
    }

    /** Whether the account's level is above the plan at [position], i.e. choosing it is a downgrade. */
    fun hasHigherLevel(position: Int): Boolean {
        val plan = plans.value?.getOrNull(position) ?: return false
        return currentLevelState.value > plan.level.level
    }

    fun logScenario(position: Int, scenario: String, transactionId: String?) {
        analytics.trackUser(
            bundleOf(
                "method" to "scenario",
                "scenario" to scenario,
                "plan" to levelKeyAt(position),
                "transactionId" to transactionId
            )
        )
    }

    class PlanState(billingManager: BillingManager) {
        /** The purchase flow ended without a purchase (cancelled or refused by Play): the choice is reset. */
        val selectedPlan = billingManager.cancelFlow
        /** Play's billing service failed to connect or dropped: the screen says it is out of order. */
        val events = billingManager.connectionEvents
    }
}
