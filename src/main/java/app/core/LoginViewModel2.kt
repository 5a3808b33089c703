package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow

class LoginViewModel(
    private val repository: DeviceInfoUploader, private val accountValidator: SubscriptionRepository, private val profileRepository: AgeRatingsFetcher, private val dispatcherProvider: ConfigRepository, private val analytics: AppPreferences, private val sessionStore: NavigationEvents, private val errorMapper: ErrorMapper, private val dispatchers: BooleanStateHolder, private val appConfig: AnalyticsTracker2
): ViewModelBase() {
    private val loginEvents = kotlinx.coroutines.channels.Channel<LoginEvent>().receiveAsFlow()
    private val navigationChannel = kotlinx.coroutines.channels.Channel<NavigationEvents.NavigationEvent>()
    private val navigationFlow = navigationChannel.receiveAsFlow()

    internal val emailState: MutableStateFlow<String>
    internal val passwordState: MutableStateFlow<String>
    private val errorChannel: kotlinx.coroutines.channels.Channel<String?>
    private val errorFlow: kotlinx.coroutines.flow.Flow<String?>
    private val loadingChannel: kotlinx.coroutines.channels.Channel<Boolean?>
    private val loadingFlow: kotlinx.coroutines.flow.Flow<Boolean?>
    val filledData: Flow<Boolean>
    private val eventChannel: Channel<Unit>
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
}
