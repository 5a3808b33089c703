package app.core

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountSettingsViewModel(
    private val userRepository: SubscriptionRepository,
    private val settingsStore: UserInfoUseCase,
    private val context: Context,
    private val appConfig: ConfigRepository,
    private val errorReporter: BooleanStateHolder
) : ViewModelBase() {

    /**
     * receiveAsFlow hands each event to one collector only, and send suspends until it is
     * received.
     */
    private val eventChannel = Channel<Event1>()

    val events: Flow<Event1> = eventChannel.receiveAsFlow()

    private val effectChannel = Channel<Event1>()
    val effects: Flow<Event1> = effectChannel.receiveAsFlow()

    /**
     * Stays null until a fetch succeeds and returns user info.
     */
    private val profileState: MutableStateFlow<UserInfo?> = MutableStateFlow(value = null)
    val profileFlow: StateFlow<UserInfo?> = profileState.asStateFlow()

    private val uiState = MutableStateFlow(value = AccountSettingsUiState())
    val uiStateFlow: StateFlow<AccountSettingsUiState> = uiState.asStateFlow()

    init {
        // Runs once on construction. On a non-success result, profile and uiState keep their
        // defaults.
        viewModelScope.launch(context = appConfig.io()) {
            val userResponse = userRepository.fetch()
            if (userResponse.result is ApiResult.ApiResultSuccess) {
                val data = userResponse.data as SubscriptionRepository.Data?
                val userInfo = data?.userInfo
                // Absent optional strings become "". The edit fields below use the same default,
                // so unchanged values compare equal in updateHasChanges.
                val profile = if (data != null && userInfo != null) {
                    UserInfo(
                        isActive = userInfo.isActive,
                        email = userInfo.email,
                        sub = userInfo.sub,
                        uuid = userInfo.uuid,
                        isEmailVerified = userInfo.isEmailVerified,
                        isPhoneVerified = userInfo.isPhoneVerified,
                        phone = data.userInfo?.phone ?: "",
                        nickname = userInfo.nickname,
                        genderId = userInfo.genderId,
                        year = userInfo.year,
                        titleBefore = data.userInfo?.titleBefore ?: "",
                        titleAfter = data.userInfo?.titleAfter ?: "",
                        surname = data.userInfo?.surname ?: "",
                        lastName = data.userInfo?.lastName ?: "",
                        age = userInfo.age,
                        profileCount = userInfo.profileCount,
                        subscription = userInfo.subscription,
                        street = userInfo.street ?: "",
                        city = userInfo.city ?: "",
                        postalCode = data.userInfo?.postalCode ?: "",
                        job = userInfo.job,
                        education = userInfo.education.takeIf { it != null && it != "0" }, // Nastaví NULL, pokud je hodnota null nebo 0
                        consents = userInfo.consents
                    )
                } else {
                    null // Pokud data nebo userInfo nejsou validní, nastaví profile na null
                }
                profileState.value = profile
                // Gender, education and job are mapped back to enum entries, and a value with no
                // match becomes null. Job is matched by its localized text, so it only matches
                // when the stored string equals context.getString for that entry.
                uiState.update {
                    it.copy(
                        gender = Gender.values().firstOrNull { gender -> gender.id == profile?.genderId },
                        year = profile?.year,
                        surname = profile?.surname ?: "",
                        lastName = profile?.lastName ?: "",
                        street = profile?.street ?: "",
                        city = profile?.city ?: "",
                        education = EducationType.values().firstOrNull { education -> education.value == profile?.education },
                        job = JobType.values()
                            .firstOrNull { job -> context.getString(job.textRes) == profile?.job },
                        postalCode = profile?.postalCode ?: "",
                        phone = profile?.phone
                    )
                }
            }
        }
    }

    /**
     * Copies the stored profile, replaces the editable fields with the current ui state, and flags
     * a change when the result differs. With no profile loaded, both sides are null, so
     * isAnyDataChanged becomes false.
     */
    fun updateHasChanges() {
        uiState.update { it.copy(isAnyDataChanged = profileFlow.value != profileFlow.value?.let { profile ->
            val state = uiStateFlow.value
            UserInfo(
                isActive = profile.isActive,
                email = profile.email,
                sub = profile.sub,
                uuid = profile.uuid,
                isEmailVerified = profile.isEmailVerified,
                isPhoneVerified = profile.isPhoneVerified,
                phone = state.phone,
                nickname = profile.nickname,
                genderId = state.gender?.id,
                year = state.year,
                titleBefore = profile.titleBefore,
                titleAfter = profile.lastName,
                surname = state.surname,
                lastName = state.lastName,
                age = profile.age,
                profileCount = profile.profileCount,
                subscription = profile.subscription,
                street = state.street,
                city = state.city,
                postalCode = state.postalCode,
                job = state.job?.let { job -> context.getString(job.textRes) },
                education = state.education?.value,
                consents = profile.consents
            )
        })
        }
    }
}
