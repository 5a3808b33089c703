/*
 * Backs a profile picker by exposing the profile list, whether add-profile buttons show, a loading
 * flag and one-shot UI events as flows. updateProfile runs on a background dispatcher and stores
 * the chosen profile, sends the token and registers the device. It then enables tracking and
 * pushes consent to Firebase Analytics. Finally it shows a limit dialog, emits a UI event or
 * navigates back. addButtonsState is written by setAddButtonsFlag and updateProfile and read by
 * shouldShowAddButtons.
 */
package app.core

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.ApiError.LimitChangesError
import app.core.ApiError.LimitCountError
import app.core.SetUserProfileUseCase.SetUserProfileParams

class WhoIsWatchingViewModel(
    private val application: Application,
    private val dispatchers: ConfigRepository,
    private val updateProfileUseCase: SetUserProfileUseCase,
    private val navigator: ProfileSelectionFlow,
    private val profileRepository: ProfileRepository,
    private val authRepositoryAction: LoadProfilesAction,
    private val analyticsTracker: DeviceParamsHandler,
    private val sessionStore: AppPreferences,
    private val eventLogger: ErrorDialogs,
    private val consentManager: DidomiHelper,
    private val profileCreator: ProfileCreator,
    private val navGraphController: NavigationEvents,
    val notificationManager: AnalyticsTracker2,
    authRemoteSource: AuthRemoteSource
) : ViewModelBase() {
    /**
     * Every profile-count check below reads this flow.
     */
    val profilesFlow: Flow<List<ProfileEntry>> = authRemoteSource.getRemoteConfig()

    val selectedProfileState = MutableStateFlow<UserProfile?>(null)
    val selectedProfileFlow = selectedProfileState.asStateFlow()

    /**
     * The channel is unbuffered, so send in updateProfile suspends until the UI receives it, and
     * receiveAsFlow delivers each event to one collector only.
     */
    val uiEvents = Channel<Unit>()
    val uiEventsFlow = uiEvents.receiveAsFlow()

    val addButtonsState = MutableStateFlow(false)
    /**
     * True only when the flag is off and the count is under max_profiles_per_account; with a max
     * of 5, three profiles and a false flag give true. It stays false until profilesFlow first
     * emits.
     */
    val shouldShowAddButtons = combine(
        profilesFlow,
        addButtonsState
    ) { profiles, addButtons ->
        !addButtons && profiles.size < application.resources.getInteger(R.integer.max_profiles_per_account)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val addButtonsFlow = addButtonsState.asStateFlow()

    /** True while a picked profile is being switched to (at least 500 ms). */
    val loadingState = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()

    /** Shows the add-profile buttons while the account has room for another profile. */
    fun setAddButtonsFlag() {
        viewModelScope.launch {
            // first() suspends until profilesFlow emits once; later changes to the list do not
            // update the flag.
            addButtonsState.value = profilesFlow.first().size < application.resources.getInteger(R.integer.max_profiles_per_account)
        }
    }

    /** Runs onPinRequired when creating a profile needs the parental PIN first, else onAllowed. */
    fun withParentalPinCheck(onPinRequired: () -> Unit, onAllowed: () -> Unit) = resolveCreateProfile(onPinRequired, onAllowed)

    fun navigateToGraph(navGraph: NavigationEvents.Destination) {
        viewModelScope.launch(dispatchers.io) {
            navGraphController.emitDestination(navGraph, null)
        }
    }

    /**
     * profileCreator is invoked on the main dispatcher; the launch on io only adds a hop before
     * the switch.
     */
    fun resolveCreateProfile(param1: () -> Unit, param2: () -> Unit) {
        viewModelScope.launch(dispatchers.io) {
            withContext(Dispatchers.Main) {
                profileCreator(param1, param2)
            }
        }
    }

    fun updateProfile(userProfile: UserProfile) {
        viewModelScope.launch(dispatchers.default) {
            // The steps below run in order, each suspending until it completes, so loading is
            // shown before any of them start.
            loadingState.value = true
            updateProfileUseCase.doWork(SetUserProfileParams(userProfile))
            // Once set, this flag keeps shouldShowAddButtons false.
            addButtonsState.value = true

            profileRepository.sendTokenWithNewProfileId(userProfile.userId)

            // Timing starts at device registration, so the 500 ms floor covers registration,
            // tracking and consent but not the earlier profile and token steps.
            val start = System.currentTimeMillis()
            // A missing auth token becomes an empty string; the device name is manufacturer and
            // model joined by a space.
            val response = analyticsTracker.registerDevice(sessionStore.authToken.orEmpty(), "${Build.MANUFACTURER} ${Build.MODEL}")

            notificationManager.setTrackingEnabled(true)

            updateConsentState()

            // Keeps the progress state for at least 500 ms in total
            val elapsed = System.currentTimeMillis() - start
            // For example, 120 ms elapsed gives a 380 ms delay, and 700 ms elapsed gives 0, so
            // there is no wait.
            delay(maxOf(0L, 500L - elapsed))
            loadingState.value = false

            val data = response.data

            // On any other result, response.error picks a dialog for the two limit errors, and
            // every other error is dropped without feedback.
            if (data is ApiResultSuccess) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices
                // it counts as granted.
                val hasNotificationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(application, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                } else {
                    true
                }

                // This runs only on the first login: it marks the session logged in and reloads
                // the profiles. With at least one profile and no notification permission, it
                // navigates back instead of emitting the UI event.
                if (!sessionStore.isLoggedIn) {
                    sessionStore.isLoggedIn = true
                    val profiles = authRepositoryAction.loadProfiles().data
                    if (!profiles.isNullOrEmpty() && !hasNotificationPermission) {
                        // navigateToGraph launches its own coroutine, so the return does not wait
                        // for navigation to finish.
                        navigateToGraph(NavigationEvents.Destination.Back)
                        return@launch
                    }
                }

                uiEvents.send(Unit)
            } else when (val error = response.error) {
                is LimitCountError -> eventLogger.showDialog(6)
                is LimitChangesError -> eventLogger.showDialog(2)
                else -> Unit
            }
        }
    }

    /**
     * Disabled cookies deny both consents; otherwise each consent is granted only by its own flag.
     */
    private suspend fun updateConsentState() {
        val analytics = when {
            !consentManager.isCookiesEnabled() -> FirebaseAnalytics.ConsentStatus.DENIED
            consentManager.isMeasureContentPerformanceEnabled() -> FirebaseAnalytics.ConsentStatus.GRANTED
            else -> FirebaseAnalytics.ConsentStatus.DENIED
        }

        val ads = when {
            !consentManager.isCookiesEnabled() -> FirebaseAnalytics.ConsentStatus.DENIED
            consentManager.isCreateAdsProfileEnabled() -> FirebaseAnalytics.ConsentStatus.GRANTED
            else -> FirebaseAnalytics.ConsentStatus.DENIED
        }

        // Both consent types are set in one call on the main dispatcher.
        withContext(Dispatchers.Main) {
            FirebaseAnalytics.getInstance(application).setConsent(
                mapOf(
                    FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analytics,
                    FirebaseAnalytics.ConsentType.AD_STORAGE to ads
                )
            )
        }
    }
}
