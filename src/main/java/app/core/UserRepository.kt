package app.core

/**
 * Reloads the current profile's unread notification count (notifications.message.count) into the
 * repository's count, which [SettingsStore] observes.
 */
class UserRepository(
    private val stripRepository: StripRepository,
    private val remoteSource: AuthRemoteSource,
) {
    suspend fun fetch() {
        // Without a current profile there is nothing to count.
        val profileId = remoteSource.getCurrentProfile()?.id ?: return
        stripRepository.refreshNotificationCount(profileId)
    }

    /** The account's subscription level (AppPreferences keeps it; none counts as FREE). */
    fun subscriptionLevel(): Int =
        org.koin.core.context.GlobalContext.get().get<AppPreferences>().subscriptionLevel ?: SubscriptionTier.FREE.level
}
