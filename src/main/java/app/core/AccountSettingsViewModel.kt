/*
 * Loads the user's profile once, when the object is built, on the coroutine context from
 * appConfig.io(). It keeps the profile unchanged in profileState as the baseline and copies its
 * editable fields into uiState as form values. Form edits are written into uiState.
 * updateHasChanges rebuilds a UserInfo from the baseline plus the current form values and sets
 * isAnyDataChanged when the two differ. Gender, education and job are held as enums in the form
 * and mapped back to the stored id, value or localized text for that comparison.
 */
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
    val settingsStore: UserInfoUseCase,
    val context: Context,
    private val appConfig: ConfigRepository,
    private val errorReporter: BooleanStateHolder
) : ViewModelBase() {

    /**
     * Channel() with no capacity is a rendezvous channel, so a send suspends until a collector of
     * events receives it. receiveAsFlow hands each value to only one collector; values are not
     * broadcast.
     */
    val eventChannel = Channel<Event1>()

    val events: Flow<Event1> = eventChannel.receiveAsFlow()

    /**
     * Works the same way as eventChannel but is a separate stream, so effects and events never
     * share values.
     */
    val effectChannel = Channel<Event1>()
    val effects: Flow<Event1> = effectChannel.receiveAsFlow()

    /**
     * Stays null if the fetch does not succeed, and is set to null when the fetch succeeds without
     * userInfo; updateHasChanges then reports no changes.
     */
    private val profileState: MutableStateFlow<UserInfo?> = MutableStateFlow(value = null)
    val profileFlow: StateFlow<UserInfo?> = profileState.asStateFlow()

    /**
     * Outside code writes form values straight into this flow; uiStateFlow is a read-only view of
     * the same state.
     */
    @JvmField
    val uiState = MutableStateFlow(value = AccountSettingsUiState())
    val uiStateFlow: StateFlow<AccountSettingsUiState> = uiState.asStateFlow()

    init {
        // If the result is not ApiResultSuccess, nothing is written and the form keeps the
        // defaults of AccountSettingsUiState.
        viewModelScope.launch(context = appConfig.io()) {
            val userResponse = userRepository.fetch()
            if (userResponse.result is ApiResult.ApiResultSuccess) {
                val data = userResponse.data as SubscriptionRepository.UserInfoResult?
                val userInfo = data?.userInfo
                // Nullable strings become "" here because the form also falls back to "";
                // otherwise a null street in the baseline would differ from the form's "" and be
                // counted as a change.
                val profile = if (data != null && userInfo != null) {
                    UserInfo(
                        enabled = userInfo.enabled,
                        email = userInfo.email,
                        sub = userInfo.sub,
                        uuid = userInfo.uuid,
                        emailVerified = userInfo.emailVerified,
                        deleted = userInfo.deleted,
                        phoneNumber = data.userInfo?.phoneNumber ?: "",
                        name = userInfo.name,
                        gender = userInfo.gender,
                        birthYear = userInfo.birthYear,
                        givenName = data.userInfo?.givenName ?: "",
                        familyName = data.userInfo?.familyName ?: "",
                        firstName = data.userInfo?.firstName ?: "",
                        lastName = data.userInfo?.lastName ?: "",
                        maxProfiles = userInfo.maxProfiles,
                        maxSlotsOrDefault = userInfo.maxSlotsOrDefault,
                        primaPlayActive = userInfo.primaPlayActive,
                        street = userInfo.street ?: "",
                        city = userInfo.city ?: "",
                        zip = data.userInfo?.zip ?: "",
                        professionalStatus = userInfo.professionalStatus,
                        education = userInfo.education.takeIf { it != null && it != "0" }, // Nastaví NULL, pokud je hodnota null nebo 0
                        cookieConsentData = userInfo.cookieConsentData
                    )
                } else {
                    null // Pokud data nebo userInfo nejsou validní, nastaví profile na null
                }
                profileState.value = profile
                // Each enum is found by matching against the profile: gender by id, education by
                // value, and job by its localized string against professionalStatus. A value with
                // no match leaves that field null. The form's surname comes from the profile's
                // firstName.
                uiState.update {
                    it.copy(
                        gender = Gender.values().firstOrNull { gender -> gender.id == profile?.gender },
                        year = profile?.birthYear,
                        surname = profile?.firstName ?: "",
                        lastName = profile?.lastName ?: "",
                        street = profile?.street ?: "",
                        city = profile?.city ?: "",
                        education = EducationType.values().firstOrNull { education -> education.value == profile?.education },
                        job = JobType.values()
                            .firstOrNull { job -> context.getString(job.getTextRes()) == profile?.professionalStatus },
                        postalCode = profile?.zip ?: "",
                        phone = profile?.phoneNumber
                    )
                }
            }
        }
    }

    /**
     * Call this after every form edit, since isAnyDataChanged is not updated anywhere else.
     * Non-editable fields are copied from the baseline, so only form fields can cause a
     * difference. Example: if city goes from "A" to "B", the rebuilt UserInfo differs and the flag
     * turns true. Setting it back to "A" makes the flag false again, because the check compares
     * whole objects and does not track an edit history.
     */
    fun updateHasChanges() {
        uiState.update { it.copy(isAnyDataChanged = profileFlow.value != profileFlow.value?.let { profile ->
            val state = uiStateFlow.value
            UserInfo(
                enabled = profile.enabled,
                email = profile.email,
                sub = profile.sub,
                uuid = profile.uuid,
                emailVerified = profile.emailVerified,
                deleted = profile.deleted,
                phoneNumber = state.phone,
                name = profile.name,
                gender = state.gender?.id,
                birthYear = state.year,
                givenName = profile.givenName,
                familyName = profile.familyName,
                firstName = state.surname,
                lastName = state.lastName,
                maxProfiles = profile.maxProfiles,
                maxSlotsOrDefault = profile.maxSlotsOrDefault,
                primaPlayActive = profile.primaPlayActive,
                street = state.street,
                city = state.city,
                zip = state.postalCode,
                professionalStatus = state.job?.let { job -> context.getString(job.getTextRes()) },
                education = state.education?.value,
                cookieConsentData = profile.cookieConsentData
            )
        })
        }
    }
}
