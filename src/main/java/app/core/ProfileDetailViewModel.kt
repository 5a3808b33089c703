package app.core

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileDetailViewModel(
    val application: Application,
    private val dispatchers: DispatcherProvider,
    val profileRepository: ProfileSelectionFlow,
    private val authRepository: AuthRepository,
    private val updateSelectedProfileUseCase: SetUserProfileUseCase,
    private val profileSlotsUseCase: ProfileSlotsUseCase,
    private val userSlotsSource: CollectorAdapter,
    private val profileStore: SettingsRepository,
    val profileListSource: SubscriptionRepository,
    private val profileUpdateUseCase: ProfileUpdateUseCase,
    val profileMapper: SessionCollector,
    val resourceProvider: LocalStoreManager,
    private val analyticsEvents: DownloadManager,
    private val permissionChecker: DidomiHelper,
    private val userPreferencesStore: ProfileStore,
    private val responsiveSizes: ConfigRepository,
    private val gridSpanResolver: RatingManager,
    private val settingsPreferences: ErrorDialogs,
    private val homeDataSource: AppPreferences,
    private val profileRepositoryBinder: NavigationEvents,
    private val configRepository: VerifyUrlBuilder,
    private val eventFlow: AnalyticsTracker2,
    remoteSource: AuthRemoteSource
) : ViewModelBase() {

    private val _selectedProfile = MutableStateFlow<String?>(null)
    val selectedProfile = _selectedProfile.asStateFlow()

    val isLoading = MutableStateFlow(false).asStateFlow()

    private val _navigate = Channel<NavigationEvents.Destination?>()
    val navigate = _navigate.receiveAsFlow()

    // Trigger pre profiles flow
    private val triggerProfiles = MutableSharedFlow<String?>(replay = 1)


    // Coroutine event - updateProfile DONE
    private val _updateProfileDone = Channel<Unit>()
    val updateProfileDone = _updateProfileDone.receiveAsFlow()
    private var maxSlots: Int = 5

    private val _profilesFlow = MutableStateFlow<List<ProfileItem>>(emptyList())
    val profilesFlow: StateFlow<List<ProfileItem>> = _profilesFlow.asStateFlow()

    /**
     * Emits only once both sources have emitted, so nothing arrives until triggerProfiles gets its
     * first id; replay = 1 hands the last id to later collectors.
     */
    val profilesWithSelected =
        remoteSource.getRemoteConfig().combine(triggerProfiles.asSharedFlow()) { profiles, selectedId ->
            if (profiles.isEmpty()) return@combine emptyList()

            val mutableProfiles = ArrayList(profiles)
            val hasSelectedProfile = mutableProfiles.any { it.id == selectedId }

            // When the selected id is present, exactly the profile with that id ends up as master;
            // entries that are not UserProfile pass through unchanged.
            if (hasSelectedProfile) {
                // Zarovnaj isMaster biznis modelu so selectedId
                mutableProfiles.map { profile ->
                    if (profile is UserProfile) {
                        profile.copy(isMaster = (profile.id == selectedId))
                    } else {
                        profile
                    }
                }
            } else {
                // Najdi master profil a nastav ho jako vybrany
                val firstProfile = mutableProfiles
                    .filterIsInstance<UserProfile>()
                    .firstOrNull { it.isMaster }
                // With no selected match and no master profile, an empty list is emitted rather
                // than picking some other profile.
                if (firstProfile == null) return@combine emptyList()
                // Side effect inside the combine: the master is saved as the selected profile on
                // the io dispatcher, each time this branch runs.
                updateSelectedProfileUseCase(SetUserProfileUseCase.SetUserProfileParams(firstProfile))
                gridSpanResolver.fetchRatingDates()
                mutableProfiles.map { profile ->
                    if (profile is UserProfile) profile.copy(isMaster = profile.isMaster) else profile
                }
            }
        }.flowOn(dispatchers.io())

    private suspend fun updateAnalyticsConsent() {
        // Cookies switched off deny both consents whatever the purpose flags say; any flag value
        // other than true is also denied.
        val analyticsStatus = if (!permissionChecker.isCookiesEnabled()) {
            FirebaseAnalytics.ConsentStatus.DENIED
        } else {
            when (permissionChecker.isMeasureContentPerformanceEnabled()) {
                true -> FirebaseAnalytics.ConsentStatus.GRANTED
                else -> FirebaseAnalytics.ConsentStatus.DENIED
            }
        }
        val adStorageStatus = if (!permissionChecker.isCookiesEnabled()) {
            FirebaseAnalytics.ConsentStatus.DENIED
        } else {
            when (permissionChecker.isCreateAdsProfileEnabled()) {
                true -> FirebaseAnalytics.ConsentStatus.GRANTED
                else -> FirebaseAnalytics.ConsentStatus.DENIED
            }
        }
        withContext(Dispatchers.Main) {
            Contentmagnifier.notifyAnalyticsConsent(application, analyticsStatus, adStorageStatus)
        }
    }

    /** Nacte maxSlots uzivatele */
    suspend fun getUserMaxSlots(): Int? {
        // Null when fetchSession returns no session.
        return userSlotsSource.fetchSession()?.maxSlots
    }

    /**
     * Saves the selected profile, then emits its ID to the [profilesWithSelected] flow,
     * updating UI state and setting [UserProfile.isMaster] accordingly.
     * @param userProfile selected profile
     */
    fun updateProfile(userProfile: UserProfile) {
        eventFlow.trackAdStart()
        // Order matters: the selection is saved before triggerProfiles sees the new id, and
        // completion is signalled only after consent has been updated.
        viewModelScope.launch(dispatchers.main()) {
            updateSelectedProfileUseCase(
                SetUserProfileUseCase.SetUserProfileParams(userProfile)
            )
            gridSpanResolver.fetchRatingDates()
            profileUpdateUseCase(
                ProfileUpdateUseCase.ProfileUpdateParams(userProfile.userId)
            )
            triggerProfiles.emit(userProfile.userId)
            analyticsEvents.channel.offer(Unit)
            updateAnalyticsConsent()
            // Rendezvous channel, so send suspends until a collector of updateProfileDone
            // receives.
            _updateProfileDone.send(Unit)
        }
    }

    fun navigateToGraph(
        destination: NavigationEvents.Destination?
    ) {
        viewModelScope.launch(dispatchers.io()) {
            profileRepositoryBinder.emitDestination(destination, null)
        }
    }
}
