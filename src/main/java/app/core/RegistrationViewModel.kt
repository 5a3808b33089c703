/*
 * Holds a registration form's fields as state flows, derives two validity flags from them, and
 * turns register requests into account-creation calls. Requests sent to registerEvents are
 * debounced and collected in viewModelScope, and each one that settles calls register. Outcomes
 * leave through one-shot channels: navigationEvents on success, and errorEvents with an error type
 * and message for recognised failure codes.
 */
package app.core

import android.content.Context
import androidx.lifecycle.viewModelScope
import cz.obvano.app.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class RegistrationViewModel(private val context: Context, private val authRepository: ConfigRepository, private val registrationApi: RegisterUseCase, private val validator: AgeRatingsFetcher, private val analytics: AnalyticsTracker, private val navigator: Navigator, private val settings: SettingsStore, private val resources: ResourceProvider, private val errorMapper: ErrorMapper, private val session: SessionManager, private val consentStore: ConsentStore, private val dispatchers: DispatcherProvider) : ViewModelBase() {
    val emailState = MutableStateFlow("")
    val passwordState = MutableStateFlow("")
    val nameState = MutableStateFlow("")
    val surnameState = MutableStateFlow("")
    val phoneState = MutableStateFlow("")
    val termsAcceptedState = MutableStateFlow(false)
    val genderState = MutableStateFlow("")
    val birthYearState = MutableStateFlow("")
    val newsletterState = MutableStateFlow(false)
    /**
     * A default Channel() is a rendezvous channel, so each send here and on the channels below
     * suspends until a collector takes the value.
     */
    val registerEvents = Channel<Unit>()
    /**
     * Requests less than 300 ms apart collapse into the last one, so a double tap leads to a
     * single register call.
     */
    val registerRequests: Flow<Unit> = registerEvents.receiveAsFlow().debounce(300L)
    val errorEvents = Channel<Pair<RegistrationErrorType, String>>()
    val errorFlow = errorEvents.receiveAsFlow()
    val navigationEvents = Channel<Unit>()
    val navigationFlow = navigationEvents.receiveAsFlow()
    /**
     * Password needs at least six characters, while email and name must each pass ByteEscaper.hasText;
     * evaluated on authRepository.background().
     */
    val inputCombined: Flow<Boolean> = combine(
        emailState.asStateFlow(),
        passwordState.asStateFlow(),
        nameState.asStateFlow()
    ) { email, password, name ->
        ByteEscaper.hasText(email) && ByteEscaper.hasText(name) && password.length >= 6
    }.flowOn(authRepository.background())
    /**
     * Builds on inputCombined and adds surname, phone and accepted terms; for example, valid
     * email, password and name with an empty phone gives false.
     */
    val filledData: Flow<Boolean> = combine(
        inputCombined,
        surnameState.asStateFlow(),
        phoneState.asStateFlow(),
        termsAcceptedState.asStateFlow()
    ) { inputValid, surname, phone, termsAccepted ->
        inputValid && ByteEscaper.hasText(surname) && ByteEscaper.hasText(phone) && termsAccepted
    }.flowOn(authRepository.background())

    init {
        // Collects for the view model's whole life; collect runs register to completion before it
        // handles the next debounced request.
        viewModelScope.launch { registerRequests.collect { register() } }
    }

    /**
     * Creates the account (user.user.account.create) from the form; success sends a navigation
     * event (on to e-mail validation), a refusal goes to handleRegistrationFailure. The consent
     * strings are sent empty: the injected consent store holds none.
     */
    suspend fun register() {
        val response = registrationApi.load(
            RegisterUseCase.RegisterParams(
                emailState.value, passwordState.value, nameState.value, newsletterState.value,
                genderState.value, birthYearState.value, "", ""
            )
        ) as ApiResponse<*>
        // Any status other than ApiResult.Success counts as a failure.
        if (response.status is ApiResult.Success) navigationEvents.send(Unit) else handleRegistrationFailure(response)
    }

    private suspend fun handleRegistrationFailure(response: ApiResponse<*>) {
        // Only ApiResult.Error states are mapped; any other state, and any code not listed below,
        // ends without an event.
        if (response.state is ApiResult.Error) {
            val code = response.error?.code
            if (code == -20) {
                errorEvents.send(Pair(RegistrationErrorType.ALREADY_REGISTERED, context.getString(R.string.error_registration_account_exists)))
                return
            }
            // These three codes share the invalid-email message under CONTAINING_PLUS.
            if (code == -36 || code == -27 || code == -32604) {
                val string = context.getString(R.string.error_login_invalid_email_subtitle)
                errorEvents.send(Pair(RegistrationErrorType.CONTAINING_PLUS, string))
                return
            }
            // This code prefers the server's own message and falls back to the invalid-email text
            // when that message is null.
            if (code == -37) {
                val message = response.error?.message
                    ?: context.getString(R.string.error_login_invalid_email_subtitle)
                errorEvents.send(Pair(RegistrationErrorType.CONTAINING_PLUS, message))
                return
            }
        }
        return
    }
}
