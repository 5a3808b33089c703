package app.core

/** The profile the device has chosen, by its id, from the stored preferences; null when none is. */
class ProfileStore(private val preferences: AppPreferences) {
    fun getProfile(): String? = preferences.profileId
}
