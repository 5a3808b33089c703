/*
 * Drives the login and device checks and decides which screen step may be shown. Three state flows
 * (target step, billing flag and purchase-finished flag) are combined into nextScreenStep, and
 * that flow holds FIRST until both checks are done. checkDevice validates this device against the
 * account and shows a limit dialog when it fails. resetLoginState clears the session and data and
 * then emits NOT_LOGGED_IN. syncAnalyticsConsent maps the consent settings onto Firebase. All
 * coroutines run in one scope owned by this object.
 */
package app.core

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import app.core.ApiError.LimitChangesError
import app.core.ApiError.LimitCountError
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginAccountChecker(
    private val application: Application,
    val dataStore: LoginCheckerUseCase,
    val userProvider: AppPreferences,
    private val loginApi: LocalStoreManager,
    val tracker: ConnectionStateManager,
    private val analytics: ErrorDialogs,
    private val consentManager: DidomiHelper,
    private val purchaseStore: FirebaseAnalytics,
    val billingChecker: AnalyticsTracker2,
    val eventBus: BillingManager,
    val dispatchers: DispatcherProvider,
) {
        var job: Job? = null

        /** The use cases under the name checkDownloadedVideos reads. */
        internal val useCases get() = dataStore

        /**
         * SupervisorJob keeps one failed child coroutine from cancelling the others launched here.
         * Work runs on the io dispatcher unless it switches.
         */
        val scope = CoroutineScope(SupervisorJob() + dispatchers.io())

        /**
         * This is the step the flow wants to reach; nextScreenStep passes it through only after
         * both checks are done.
         */
        val screenStepState = MutableStateFlow(ScreenStep.FIRST)
        /**
         * It is set to true only by setPurchaseChecked, which handleFetchError also calls. Nothing
         * in this class sets it back to false.
         */
        private val billingChecked = MutableStateFlow(false)
        /**
         * This flow is public and mutable, so the end of the purchase check is signalled from
         * outside. It is the isFinished input of the combine below.
         */
        val purchaseCheckedState = MutableStateFlow(false)

        /**
         * Combine runs on the background dispatcher. SharingStarted.Eagerly starts collecting when
         * the object is built, so value is current before anyone observes it.
         */
        val nextScreenStep: StateFlow<ScreenStep> = combine(
            screenStepState,
            billingChecked.asStateFlow(),
            purchaseCheckedState.asStateFlow()
        ) { step, isBillingChecked, isFinished ->
            AppLog.d("$step, finished $isFinished, billingChecked $isBillingChecked")
            // V laditelných sestaveních na zařízeních, jejichž model obsahuje „sdk“, se kontrola billingu přeskakuje
            val checked = if (isDebuggableBuild() && Build.MODEL.contains("sdk", ignoreCase = true)) true else isBillingChecked
            // Example: step NOT_LOGGED_IN with finished true and billing false gives FIRST. Once
            // billing becomes true, NOT_LOGGED_IN is emitted.
            if (!isFinished || !checked) ScreenStep.FIRST else step
        }.flowOn(dispatchers.background()).stateIn(scope, SharingStarted.Eagerly, ScreenStep.FIRST)

        var lastScreen: String = ""

        /**
         * Tests the FLAG_DEBUGGABLE bit of the application's flags.
         */
        private fun isDebuggableBuild(): Boolean =
            (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        init {
            // The billing connection is started once, at construction, with a new flow that starts
            // at false. This class keeps no reference to that flow.
            eventBus.startConnection(MutableStateFlow(false))
        }

        /**
         * Ověří, zda je aktuální zařízení platné v rámci přihlášeného účtu
         */
        internal suspend fun checkDevice(): Boolean {
            // A missing token does not skip the call; getDeviceInfo is sent an empty key.
            val sessionKey = userProvider.authToken ?: ""
            // The manufacturer and model are joined by one space.
            val deviceName = Build.MANUFACTURER + " " + Build.MODEL
            val response = dataStore.createSlotUseCase.getDeviceInfo(sessionKey, deviceName)
            // Any error result returns false. Only LimitCountError and LimitChangesError also show
            // a dialog (6 and 2); other errors fail silently.
            if (response.result is ApiResultError) {
                when (response.error) {
                    is LimitCountError -> analytics.showDialog(6)
                    is LimitChangesError -> analytics.showDialog(2)
                }
                return false
            }
            return true
        }

        /**
         * Pokud je chybný účet nebo zařízení, tak je při rakce na chybu odhlášen a data se smažou
         */
        internal suspend fun resetLoginState() {
            // Order: log out, remove stored media, sync the session with a timestamp, and emit
            // NOT_LOGGED_IN last, so observers get the step after the data is cleared.
            dataStore.logoutUseCase.performLogout()
            loginApi.removeAllStoredMedia()
            billingChecker.syncSession(includeTimestamp = true)
            screenStepState.emit(ScreenStep.NOT_LOGGED_IN)
        }

        internal suspend fun syncAnalyticsConsent() {
            // Each consent is GRANTED only when cookies are enabled and its own purpose is enabled
            // too. Otherwise it is DENIED.
            val performanceConsent =
                if (consentManager.isCookiesEnabled() && consentManager.isMeasureContentPerformanceEnabled()) {
                    FirebaseAnalytics.ConsentStatus.GRANTED
                } else {
                    FirebaseAnalytics.ConsentStatus.DENIED
                }
            val adsConsent =
                if (consentManager.isCookiesEnabled() && consentManager.isCreateAdsProfileEnabled()) {
                    FirebaseAnalytics.ConsentStatus.GRANTED
                } else {
                    FirebaseAnalytics.ConsentStatus.DENIED
                }
            // The Firebase call is always made on the main dispatcher, whatever context the caller
            // is in.
            withContext(Dispatchers.Main) {
                purchaseStore.setAnalyticsConsent(performanceConsent, adsConsent)
            }
        }

        fun setPurchaseChecked() {
            // Emit is a suspend call, so it is launched in scope. This function may return before
            // the flag is set.
            scope.launch {
                billingChecked.emit(true)
            }
        }

        /** Play's product details are asked from the billing connection. */
        val productDetailsQuery: BillingManager get() = eventBus

        /** A failed product lookup ends the purchase check, as every other failed step of it does. */
        fun handleFetchError() = setPurchaseChecked()
}
