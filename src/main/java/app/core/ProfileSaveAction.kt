/*
 * Saves voice-suggestion settings to the profile data store under settingsKey and returns the
 * result of the update.
 */
package app.core

class ProfileSaveAction(
    private val profileService: ProfileService,
    private val settingsKey: SettingsKey,
    private val settingsStore: VoiceSuggestionSettings,
    private val cache: VoiceSuggestionLocalStorage,
    private val userRepository: UserRepository
) : () -> Any? {

    override fun invoke(): Any? {
        val dataStore = profileService.dataStore
        val cached = cache.read()
        // A null cache read gives a null value, which is still passed into the copy.
        val cachedValue = cached?.value()
        // The last argument marks the parameters that keep their current values
        return dataStore.update(
            settingsKey,
            VoiceSuggestionSettings.copyOf(
                VoiceSuggestionSettings.copyOf(settingsStore, 0, false, null, cachedValue, 31),
                0,
                userRepository.isSaveRequired(),
                null,
                null,
                59
            )
        )
    }
}
