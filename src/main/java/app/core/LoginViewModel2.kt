package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import android.os.Build
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoginViewModel(
    internal val repository: AuthRemoteSource, internal val accountValidator: SubscriptionRepository, internal val profileRepository: AgeRatingsFetcher, private val dispatcherProvider: ConfigRepository, internal val analytics: AnalyticsTracker2, internal val sessionStore: NavigationEvents, private val errorMapper: ErrorDialogs, val dispatchers: ConfigRepository, internal val appConfig: BooleanStateHolder
): ViewModelBase() {
    private val loginEvents = kotlinx.coroutines.channels.Channel<LoginEvent>().receiveAsFlow()
    internal val navigationChannel = kotlinx.coroutines.channels.Channel<NavigationEvents.Destination>()
    private val navigationFlow = navigationChannel.receiveAsFlow()

    internal val emailState: MutableStateFlow<String>
    internal val passwordState: MutableStateFlow<String>
    internal val errorChannel: kotlinx.coroutines.channels.Channel<String?>
    private val errorFlow: kotlinx.coroutines.flow.Flow<String?>
    private val loadingChannel: kotlinx.coroutines.channels.Channel<Boolean?>
    private val loadingFlow: kotlinx.coroutines.flow.Flow<Boolean?>
    val filledData: Flow<Boolean>
    internal val eventChannel: Channel<Unit>
    private val eventFlow: Flow<Unit>

    init {
        emailState = MutableStateFlow("")
        passwordState = MutableStateFlow("")
        // Rendezvous channels: a send suspends until a collector takes the value, and
        // receiveAsFlow hands each value to one collector only.
        errorChannel = Channel<String?>()
        errorFlow = errorChannel.receiveAsFlow()
        loadingChannel = Channel<Boolean?>()
        loadingFlow = loadingChannel.receiveAsFlow()
        // Recomputed on every change to either field; it starts false because the empty initial
        // password fails the length check.
        filledData = combine(emailState.asStateFlow(), passwordState.asStateFlow(), { email, password ->
            isValidEmail(email) && password.length > 0
        }).flowOn(dispatcherProvider.io)
        eventChannel = Channel<Unit>()
        eventFlow = eventChannel.receiveAsFlow()
    }

    /** Texts of failed sign-ins: the backend's message, or null for the screen's own. */
    val errors: Flow<String?> get() = errorFlow

    /** True once the sign-in went through. */
    val loggedIn: Flow<Boolean?> get() = loadingFlow

    /** Where to go after the sign-in (the profile pick, or e-mail validation). */
    val navigation: Flow<NavigationEvents.Destination> get() = navigationFlow

    /** The account may not sign in in the app. */
    val restricted: Flow<Unit> get() = eventFlow

    /** Sends destination to the activity's navigation. */
    fun navigate(destination: NavigationEvents.Destination) {
        viewModelScope.launch { sessionStore.navigate(destination, null) }
    }

    /** The login screen's view. */
    fun trackScreen(navController: androidx.navigation.NavController, screen: AppScreen) =
        analytics.trackScreen(navController, screen, "/" + screen.analyticsId, screen.name, screen.analyticsId)

    fun onEmailChanged(email: String) {
        emailState.value = email
    }

    suspend fun onPasswordChanged(password: String) = SetPasswordContinuation(this, password)()

    /**
     * Signs in with the typed e-mail and password. A success loads the account's subscription and
     * the age ratings, then goes on to the profile pick; a wrong e-mail or password reports an error.
     */
    fun login() {
        val email = emailState.value
        val password = passwordState.value
        viewModelScope.launch(dispatchers.io) {
            appConfig.set(true)
            val result = repository.authenticate(email, password, "${Build.MANUFACTURER} ${Build.MODEL}")
            appConfig.set(false)
            when {
                result.status is ApiResultSuccess -> {
                    accountValidator.fetch()
                    profileRepository.fetch()
                    analytics.trackLogin()
                    loadingChannel.send(true)
                    navigationChannel.send(NavigationEvents.Destination.PickProfile(isFromRegistration = false))
                }
                result.error is ApiError.InvalidGrantError ->
                    navigationChannel.send(NavigationEvents.Destination.EmailValidation(email, false))
                // A wrong e-mail or password: the screen shows its own text (no server message).
                result.error is ApiError.BadRequestError -> {
                    loadingChannel.send(false)
                    errorChannel.send(null)
                }
                else -> {
                    loadingChannel.send(false)
                    errorChannel.send(result.error?.message)
                }
            }
        }
    }
}

/** The login view model under the name its coroutines name it by. */
typealias LoginViewModel2 = LoginViewModel

/** Whether email is a well-formed e-mail address. */
fun isValidEmail(email: String): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

/** What the login screen is told besides errors and navigation. */
enum class LoginEvent {
    RESTRICTED_ACCOUNT
}
