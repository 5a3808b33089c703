package app.core

/** Remembers the id of the push notification the activity has just opened. */
class SaveLastNotificationId(val repository: SharedAppPreferences) {
    operator fun invoke(id: String) = repository.setLastNotificationId(id)
}
