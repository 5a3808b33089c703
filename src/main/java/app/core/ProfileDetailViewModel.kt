/*
 * Backs the profile-detail screen. It builds the profile list by combining the list from
 * remoteSource.getRemoteConfig() with the latest profile id pushed into triggerProfiles, and it
 * switches the chosen profile. The init pushes the device's current profile id. updateProfile
 * saves a new choice, runs the follow-up calls, pushes its id so the list recomputes, and ends by
 * signalling updateProfileDone. One-shot signals travel through Channels exposed with
 * receiveAsFlow, and navigation requests go to NavigationEvents from an IO coroutine.
 */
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
import app.core.GetAllSlotsUseCase as ProfileSlotsUseCase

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

    /** The arguments under the names ProfileDetailViewModelDefinition gives them. */
    constructor(
        configRepository: ConfigRepository,
        profileSelectionFlow: ProfileSelectionFlow,
        responsiveSizes: DispatcherProvider,
        setUserProfileUseCase: SetUserProfileUseCase,
        navigationEvents: NavigationEvents,
        localStoreManager: LocalStoreManager,
        verifyUrlBuilder: VerifyUrlBuilder,
        errorDialogs: ErrorDialogs,
        consentRepository: ProfileSlotsUseCase,
        playerRepository: SettingsRepository,
        analyticsTracker: AnalyticsTracker2,
        downloadManager: DownloadManager,
        didomiHelper: DidomiHelper,
        application: Application,
        appPreferences: AppPreferences,
        authRepository: AuthRepository,
        sessionCollector: SessionCollector,
        collectorAdapter: CollectorAdapter,
        subscriptionRepository: SubscriptionRepository,
        sessionRepository: ProfileUpdateUseCase,
        authRemoteSource: AuthRemoteSource,
        ratingManager: RatingManager,
        resources: ProfileStore,
    ) : this(
        application, responsiveSizes, profileSelectionFlow, authRepository, setUserProfileUseCase,
        consentRepository, collectorAdapter, playerRepository, subscriptionRepository, sessionRepository,
        sessionCollector, localStoreManager, downloadManager, didomiHelper, resources, configRepository,
        ratingManager, errorDialogs, appPreferences, navigationEvents, verifyUrlBuilder, analyticsTracker,
        authRemoteSource
    )

    /** The analytics tracker and the navigator under the names the logout reads them by. */
    val analyticsTracker: AnalyticsTracker2 get() = eventFlow
    val navigator: NavigationEvents get() = profileRepositoryBinder

    /** The signed-in page addresses (account deletion). */
    val urlBuilder: VerifyUrlBuilder get() = configRepository

    private val _selectedProfile = MutableStateFlow<String?>(null)
    val selectedProfile = _selectedProfile.asStateFlow()

    val isLoading = MutableStateFlow(false).asStateFlow()

    private val _navigate = Channel<NavigationEvents.Destination?>()
    val navigate = _navigate.receiveAsFlow()

    // Trigger pre profiles flow
    private val triggerProfiles = MutableSharedFlow<String?>(replay = 1)


    // Coroutine event - updateProfile DONE
    private val _updateProfileDone = Channel<Unit>()
    /**
     * Each Unit goes to only one collector. The channel has no buffer, so the send at the end of
     * updateProfile waits until a collector takes it.
     */
    val updateProfileDone = _updateProfileDone.receiveAsFlow()
    private var maxSlots: Int = 5

    private val _profilesFlow = MutableStateFlow<List<ProfileItem>>(emptyList())
    val profilesFlow: StateFlow<List<ProfileItem>> = _profilesFlow.asStateFlow()

    /**
     * combine emits only after both sources have produced a value, and the replay of one on
     * triggerProfiles gives a late collector the last id. The flow is cold, so every collector
     * reruns the block, side effects included. Example: profiles A (master) and B with a selected
     * id equal to B's id give A with isMaster false and B with true. An id that matches nothing
     * keeps the flags, saves A and calls fetchRatingDates.
     */
    val profilesWithSelected =
        remoteSource.getRemoteConfig().combine(triggerProfiles.asSharedFlow()) { profiles, selectedId ->
            if (profiles.isEmpty()) return@combine emptyList()

            val mutableProfiles = ArrayList(profiles)
            val hasSelectedProfile = mutableProfiles.any { it.id == selectedId }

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
                // With no matching id and no master profile, the screen gets an empty list and
                // nothing is saved.
                if (firstProfile == null) return@combine emptyList()
                // Runs inside the combine on the IO dispatcher set by flowOn, once for each
                // recomputation that finds no match.
                updateSelectedProfileUseCase(SetUserProfileUseCase.SetUserProfileParams(firstProfile))
                gridSpanResolver.fetchRatingDates()
                // The copies keep every isMaster flag as it was, so this branch returns the same
                // values in the same order.
                mutableProfiles.map { profile ->
                    if (profile is UserProfile) profile.copy(isMaster = profile.isMaster) else profile
                }
            }
        }.flowOn(dispatchers.io())

    /**
     * triggerProfiles starts empty, so profilesWithSelected emits nothing until this emit runs. A
     * null from getCurrentProfile() is still emitted.
     */
    init {
        // The list starts from the profile the device has chosen.
        viewModelScope.launch(dispatchers.io()) { triggerProfiles.emit(remoteSource.getCurrentProfile()?.userId) }
    }

    /**
     * Turning cookies off denies both consents, whatever the finer choices say. Otherwise each
     * status follows its own flag, and any result other than true gives DENIED. Example: cookies
     * on, content measurement true and ad profiles false give analytics GRANTED and ad storage
     * DENIED.
     */
    private suspend fun updateAnalyticsConsent() {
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
        // The notification runs on the main dispatcher, whatever dispatcher the caller is on.
        withContext(Dispatchers.Main) {
            Contentmagnifier.notifyAnalyticsConsent(application, analyticsStatus, adStorageStatus)
        }
    }

    /** Nacte maxSlots uzivatele */
    suspend fun getUserMaxSlots(): Int? {
        return userSlotsSource.fetchSession()?.maxSlots
    }

    /**
     * Saves the selected profile, then emits its ID to the [profilesWithSelected] flow,
     * updating UI state and setting [UserProfile.isMaster] accordingly.
     * @param userProfile selected profile
     */
    fun updateProfile(userProfile: UserProfile) {
        // This is tracked at once on the calling thread, before the coroutine starts, so it is
        // recorded even if the launched work never runs.
        eventFlow.trackAdStart()
        // The steps run in order, so the id reaches triggerProfiles only after the save and both
        // follow-up calls have returned.
        viewModelScope.launch(dispatchers.main()) {
            updateSelectedProfileUseCase(
                SetUserProfileUseCase.SetUserProfileParams(userProfile)
            )
            gridSpanResolver.fetchRatingDates()
            profileUpdateUseCase(
                ProfileUpdateUseCase.ProfileUpdateParams(userProfile.userId)
            )
            triggerProfiles.emit(userProfile.userId)
            // trySend returns at once without suspending, and its result is not checked.
            analyticsEvents.channel.trySend(Unit)
            updateAnalyticsConsent()
            // This is sent last, so a collector of updateProfileDone knows every earlier step has
            // returned.
            _updateProfileDone.send(Unit)
        }
    }

    /** A tapped profile becomes the current one. */
    fun saveProfile(userProfile: UserProfile) = updateProfile(userProfile)

    /** A review asked for by the page's link, as the Review deeplink asks it (CheckDeeplinkCoroutine): MainActivity shows the rating prompt. */
    fun requestReview() {
        // The flag is set before the launch. The launch uses the scope held by gridSpanResolver,
        // not viewModelScope.
        gridSpanResolver.isReviewRequested.value = true
        gridSpanResolver.scope.launch { gridSpanResolver.launchReview() }
    }

    fun navigate(destination: NavigationEvents.Destination?) = navigateToGraph(destination)

    /** The page's actions: an opened link is reported to analytics. */
    fun dispatch(action: ProfileAction) {
        // Only OpenLink is handled here; it is tracked as open_link with the action's id.
        when (action) {
            is ProfileAction.Navigation.OpenLink -> eventFlow.trackAction("open_link", action.id)
        }
    }

    fun navigateToGraph(
        destination: NavigationEvents.Destination?
    ) {
        viewModelScope.launch(dispatchers.io()) {
            // A null destination ends the coroutine without emitting anything.
            profileRepositoryBinder.emitDestination(destination ?: return@launch, null)
        }
    }
}
