package app.core

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import cz.obvano.domain.model.AgeRatingSlug
import cz.obvano.domain.model.Avatar
import cz.obvano.domain.model.AvatarsWrapper
import cz.obvano.domain.model.UserProfile
import cz.obvano.domain.model.UserProfileConsents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.text.toShortOrNull

class AbstractProfileViewModel(
    val application: Application,
    private val isChildProfile: Boolean,
    private val dispatcherProvider: ConfigRepository,
    private val tracker: AbstractProfileUseCaseProvider,
    private val consentManager: DidomiHelper,
    private val profileRepository: PendingQueue,
    private val avatarRepository: AvatarRepository,
    val ageRatingRepository: BooleanStateHolder,
    val initialProfile: UserProfile?,
    protected val settings: NavigationEvents,
    val navigator: AnalyticsTracker2,
) : ViewModelBase() {

    private val birthYearChannel = Channel<String>()
    private val genderChannel = Channel<String>()
    private val ageRatingChannel = Channel<AgeRatingSlug?>()
    private val pinChannel = Channel<String>()
    private val validationChannel = Channel<Unit>()

    private val birthYearFlow = birthYearChannel.receiveAsFlow()
    private val genderFlow = genderChannel.receiveAsFlow()
    private val ageRatingFlow = ageRatingChannel.receiveAsFlow()
    private val pinFlow = pinChannel.receiveAsFlow()
    /**
     * A burst of triggers becomes one emission, sent after 300 ms without a new trigger.
     */
    private val validationTrigger = validationChannel.receiveAsFlow().debounce(300L)

    private val initialBirthYearInput = MutableStateFlow(ProfileLoadState.DEFAULT)
    private val initialBirthYear = initialBirthYearInput.asStateFlow()

    val nameInput = MutableStateFlow("")
    private val birthYearInput = MutableStateFlow("")
    private val genderInput = MutableStateFlow("")
    private val pinInput = MutableStateFlow<String?>(null)
    private val ageRatingInput = MutableStateFlow<AgeRatingSlug?>(null)

    private val ageRatingState = ageRatingInput.asStateFlow()

    /** The age rating, as the create screen's ProfileRatingCollector reads it. */
    val stateFlow: StateFlow<AgeRatingSlug?> get() = ageRatingState

    private val isValid = MutableStateFlow(false)
    val isValidState = isValid.asStateFlow()

    private val avatarInput = MutableStateFlow<Avatar?>(null)
    private val avatarState = avatarInput.asStateFlow()

    // True once name, birth year and gender are all filled in.
    private val filledData = combine(
        nameInput.asStateFlow(),
        birthYearInput.asStateFlow(),
        genderInput.asStateFlow(),
    ) { name, birthYear, gender ->
        name.isNotNullOrBlank() && birthYear.isNotNullOrBlank() && gender.isNotNullOrBlank()
    }.flowOn(dispatcherProvider.flowDispatcher())

    /**
     * Consent is resolved off the constructor so the view model can be created without waiting for
     * it.
     */
    init {
        viewModelScope.launch(dispatcherProvider.launchDispatcher()) {
            resolveAnalyticsConsent()
        }

        // The rating input starts as null, so this always runs. Child profiles get KIDS_11, and
        // everything else falls through the elvis operator to ADULT.
        if (ageRatingState.value == null) {
            ageRatingInput.value = when {
                isChildProfile -> AgeRatingSlug.KIDS_11
                else -> null
            } ?: AgeRatingSlug.ADULT
        }
    }

    /**
     * Without a consent string, both statuses are DENIED. Otherwise, each status follows its own
     * consent flag.
     */
    protected suspend fun resolveAnalyticsConsent() {
        val analytics = when {
            DidomiHelper.fetchConsentString().isEmpty() -> FirebaseAnalytics.ConsentStatus.DENIED
            consentManager.isAnalyticsEnabled() -> FirebaseAnalytics.ConsentStatus.GRANTED
            else -> FirebaseAnalytics.ConsentStatus.DENIED
        }
        val ad = when {
            DidomiHelper.fetchConsentString().isEmpty() -> FirebaseAnalytics.ConsentStatus.DENIED
            consentManager.isCreateAdsProfileEnabled() -> FirebaseAnalytics.ConsentStatus.GRANTED
            else -> FirebaseAnalytics.ConsentStatus.DENIED
        }

        // setConsent is always called on the main dispatcher.
        withContext(Dispatchers.Main) {
            GoogleConsentUpdate(this@AbstractProfileViewModel, analytics, ad).invoke()
        }
    }

    fun updateValidity() {
        val profile = buildProfile()

        // This is valid when the built profile differs from the initial one or a PIN other than
        // "pin" was entered. With no initial profile and no avatar, null equals null, so the
        // result is invalid unless such a PIN is set.
        isValid.value = (profile != initialProfile || (pinInput.value.isNotNullOrBlank() && pinInput.value != "pin"))
    }

    /**
     * The id is empty. Either male label maps to "M", and any other value, including an empty one,
     * maps to "F".
     */
    fun buildDefaultProfile(): UserProfile =
        UserProfile(
            id = "",
            name = nameInput.value,
            avatar = avatarState.value ?: Avatar.EMPTY,
            gender = when (genderInput.value) {
                application.getString(R.string.create_profile_gender_male), application.getString(R.string.create_profile_gender_male_child) -> "M"
                else -> "F"
            },
            birthYear = birthYearInput.value.toShortOrNull(),
            isMaster = false,
            cookieConsentData = UserProfileConsents(null, null),
        )

    /**
     * This is true for any non-blank value, including "pin".
     */
    val hasPin: Boolean
        get() = pinInput.value.isNotNullOrBlank()

    fun buildProfile(): UserProfile? {
        return (initialProfile ?: buildDefaultProfile()).copy(
            name = nameInput.value,
            gender = when (genderInput.value) {
                // The raw code "M" is accepted as well, so passing it keeps the profile male.
                application.getString(R.string.create_profile_gender_male), application.getString(R.string.create_profile_gender_male_child), "M" -> "M"
                else -> "F"
            },
            birthYear = birthYearInput.value.toShortOrNull(),
            avatar = avatarState.value ?: return null,
            ageRating = ageRatingState.value,
            hasPin = when {
                // "pin" keeps the initial profile's flag, a blank or null PIN gives false, and
                // anything else gives true.
                pinInput.value == "pin" -> initialProfile?.hasPin == true
                !pinInput.value.isNotNullOrBlank() -> {
                    pinInput.value?.trim()
                    false
                }
                else -> true
            },
        )
    }

    fun setBirthYear(year: String) {
        Logger.log("tagq setBirthYear, year: $year")
        birthYearInput.value = year
        // Every setter revalidates synchronously, so isValid always reflects the latest input.
        updateValidity()
    }

    fun setGender(gender: String) {
        Logger.log("tagq setGender, gender: $gender")
        genderInput.value = gender
        updateValidity()
    }

    fun updateAgeRestriction(slug: AgeRatingSlug?) {
        Logger.log("tagq updateAgeRestriction, ageRestriction: $slug")
        ageRatingInput.value = slug
        updateValidity()
    }

    fun updateAvatar(avatar: Avatar?) {
        Logger.log("tagq updateAvatar, avatar: $avatar")
        avatarInput.value = avatar
        updateValidity()
    }

    fun updatePin(s: String?) {
        Logger.log("tagq updatePin")
        pinInput.value = s
        updateValidity()
    }

    /** The dispatchers the form's work runs on. */
    val dispatchers: ConfigRepository
        get() = dispatcherProvider

    /** The scope the form's work runs in. */
    val scope: kotlinx.coroutines.CoroutineScope
        get() = viewModelScope

    /** Whether the form makes a child's profile. */
    fun isChildProfile(): Boolean = isChildProfile

    fun isPinEnabled(): Boolean = hasPin

    /** The profile's age restriction. */
    val ageRating = ageRatingState

    /** The birth year and gender as the form holds them, which its rows show. */
    val birthYear: StateFlow<String> get() = birthYearInput
    val gender: StateFlow<String> get() = genderInput

    /** The avatar picked for the profile. */
    val avatar = avatarState

    /** The avatar picked last, shown in the form. */
    val lastPickedMediaDrawable = avatarState

    /** The colour picked for the avatar's background (none until one is picked). */
    val lastPickedColor = MutableStateFlow<Long?>(null)

    /** While the profile is being saved. */
    val loadingState = BooleanStateHolder()

    private val errorChannel = Channel<String?>()

    /** The server's messages when the profile cannot be saved. */
    val errorMesasges = errorChannel.receiveAsFlow()

    private val createdChannel = Channel<String>()

    /** The new profile's id once the server has created it. */
    val profileCreated = createdChannel.receiveAsFlow()

    /** The avatars the account offers (null when they cannot be loaded). */
    suspend fun loadAvatars(): AvatarsWrapper? = tracker.getAvatars.fetch().data?.let { AvatarsWrapper(it) }

    /**
     * Creates the profile from the form (with its PIN, if one was entered) on the server; with
     * [setAsCurrent] the new profile becomes the current one.
     */
    fun createProfile(setAsCurrent: Boolean) {
        val profile = buildProfile() ?: return
        loadingState.setLoading(true)
        viewModelScope.launch(dispatcherProvider.io()) {
            val pin = pinInput.value?.takeIf { it != "pin" } ?: ""
            val response = tracker.createProfile.load(CreateProfileUseCase.Params(profile, pin))
            loadingState.setLoading(false)
            val id = response.data
            if (id == null) {
                errorChannel.send(response.error?.message)
                return@launch
            }
            if (setAsCurrent) tracker.setUserProfile(SetUserProfileUseCase.SetUserProfileParams(profile.copy(id = id)))
            createdChannel.send(id)
        }
    }

    private val savedChannel = Channel<Unit>()

    /** Once the server has kept the edited profile (or removed it). */
    val profileSaved = savedChannel.receiveAsFlow()

    /** Saves the edited profile with its PIN (a new one only when one was entered) on the server. */
    suspend fun updateProfile() {
        val profile = buildProfile()
        if (profile == null) {
            loadingState.setLoading(false)
            return
        }
        val pin = pinInput.value?.takeIf { it != "pin" } ?: ""
        val response = tracker.editProfile.load(EditProfileUseCase.Params(profile, pin, false))
        loadingState.setLoading(false)
        if (response.result is ApiResult.Success) savedChannel.send(Unit) else errorChannel.send(response.error?.message)
    }

    /** Removes the edited profile from the account. */
    fun deleteProfile() {
        val id = initialProfile?.id ?: return
        viewModelScope.launch(dispatcherProvider.io()) {
            val response = tracker.deleteProfile.load(DeleteProfileUseCase.DeleteProfileParams(id))
            if (response.result is ApiResult.Success) savedChannel.send(Unit) else errorChannel.send(response.error?.message)
        }
    }

    companion object {
        /**
         * The entry of SetupGoogleConsentContinuation (resolveAnalyticsConsent's state machine): a first call
         * starts resolveAnalyticsConsent with the continuation as its completion; the continuation's resumption
         * (labelState's sign bit set) ends it, rethrowing a failure.
         */
        @JvmStatic
        internal fun resolveAnalyticsConsent(viewModel: AbstractProfileViewModel, continuation: SetupGoogleConsentContinuation): Any? {
            if (continuation.labelState and Int.MIN_VALUE != 0) {
                continuation.labelState -= Int.MIN_VALUE
                (continuation.result as? Result<*>)?.getOrThrow()
                return Unit
            }
            return suspend { viewModel.resolveAnalyticsConsent() }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
